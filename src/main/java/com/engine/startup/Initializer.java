/*
 * Runs one-time startup work when init is called.
 */
package com.engine.startup;

public interface Initializer {
    void init();
}
