/*
 * Holds an on/off flag set through Switchable, next to a nested Buffer of string containers, a
 * Placeholder and a list of Loggable entries. setEnabled is its only method, and it writes the
 * flag alone.
 */
package com.s.ds;

import java.util.ArrayList;
import java.util.List;

public final class Recorder implements Switchable {
    private boolean enabled;
    private final Buffer buffer = new Buffer();
    private final Placeholder placeholder = new Placeholder();
    private final List<Loggable> loggables = new ArrayList();

    public final class Buffer {
        private final List<String> buffer1 = new ArrayList();
        private final StringBuilder stringBuilder = new StringBuilder();
        private final List<Object> stringList = new ArrayList();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
