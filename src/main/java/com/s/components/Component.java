package com.s.components;

/** A part registered with com.s.registry.Registry; the registry initialises it when it is registered. */
public interface Component {
    void init();
}
