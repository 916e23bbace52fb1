package com.s.av;

import com.s.core.Kernel;
import com.s.session.TransactionSession;

public interface KernelCallback {
    /**
     * Implementations install the step chain on the given kernel.
     */
    void configure(Kernel kernel);

    /** Activates the kernel on the session: a kernel gets its steps installed, then runs them. */
    default void process(TransactionSession session) {
        Kernel kernel = new Kernel(session);
        configure(kernel);
        kernel.start();
    }
}
