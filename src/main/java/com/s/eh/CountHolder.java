/*
 * Mutable holder for a single public int count.
 */
package com.s.eh;

public class CountHolder {
    public int count;
}
