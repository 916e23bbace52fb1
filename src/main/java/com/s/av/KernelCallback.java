package com.s.av;

import com.s.core.Kernel;

public interface KernelCallback {
    /**
     * Implementations install the step chain on the given kernel.
     */
    void configure(Kernel kernel);
}
