/*
 * Mutable holder for one public int value.
 */
package com.s.eh;

public class ValueHolder {
    public int value;
}
