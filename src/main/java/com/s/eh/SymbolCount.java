/*
 * Mutable pairing of one char symbol with an int count.
 */
package com.s.eh;

public class SymbolCount {
    public char symbol;
    public int count;
}
