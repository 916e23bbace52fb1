package com.pridelio.provider;

/**
 * The provider's configuration; InstanceHolder falls back to DEFAULT.
 */
public enum Configuration {
    DEFAULT
}
