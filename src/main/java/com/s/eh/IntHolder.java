/*
 * Mutable holder for one public int value.
 */
package com.s.eh;

public class IntHolder {
    public int value;
}
