package com.s.cp;

public final class ByteLimits {
    final int maxValue = 255;
    int level;
}
