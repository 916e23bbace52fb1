/*
 * Bare holder of public char and int fields, with no methods or checks.
 */
package com.s.eh;

public class Descriptor
{
    public char kind;
    
    public int offset;
    
    public char code;
    
    public int length;
    public int index;
    public int value;
    
    public int count;
}
