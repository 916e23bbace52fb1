/*
 * Plain mutable pair of public ints, index and size.
 */
package com.s.eh;

public class IntPair {
    public int index;
    public int size;
}
