/*
 * Stores strings by key; put takes the value before the key.
 */
package com.engine.storage;

public interface KeyValueStore {
    void put(String value, String key);
    String get(String key);
}
