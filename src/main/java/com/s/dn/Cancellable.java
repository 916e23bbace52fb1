/*
 * Contract for anything that can be stopped through a single cancel call.
 */
package com.s.dn;

public interface Cancellable {
    void cancel();
}
