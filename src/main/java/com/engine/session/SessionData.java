/*
 * Holds a session's raw bytes and string fields until reset clears them.
 */
package com.engine.session;

public interface SessionData {
    void setData(byte[] data);
    byte[] getData();
    void setField(String key, String value);
    void reset();
}
