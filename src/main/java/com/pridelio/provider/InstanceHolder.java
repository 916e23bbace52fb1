/*
 * Returns the public shared configuration, replacing a null value with Configuration.DEFAULT when
 * it is read.
 */
package com.pridelio.provider;

public class InstanceHolder {
    public static Configuration instance;

    public static Configuration getInstance() {
        if (instance == null) {
            instance = Configuration.DEFAULT;
        }
        return instance;
    }
}
