/*
 * Pairs any value with an integer type code in two public, mutable fields.
 */
package com.gardatia.common;

public class TaggedValue {
    public Object value;
    public int type;

    public TaggedValue(Object v, int t) {
        this.value = v;
        this.type = t;
    }
}
