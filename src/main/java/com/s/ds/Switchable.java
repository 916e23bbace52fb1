/*
 * Contract for objects switched on or off by a single boolean setter.
 */
package com.s.ds;

public interface Switchable {
    public void setEnabled(boolean enabled);
}
