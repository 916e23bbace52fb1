/*
 * Holds three public int fields, with no check that start precedes end.
 */
package com.s.eh;

public class Range
{
    public int start;
    public int end;
    public int index;
}
