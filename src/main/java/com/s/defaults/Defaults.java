package com.s.defaults;

/**
 * The shared default settings com.s.registry.Registry hands out. Registry builds it with the
 * constructor Kotlin generates for default arguments (two values, the mask of those left out, a marker).
 */
public final class Defaults {
    public Defaults(Object first, Object second, int mask, Object marker) {
    }
}
