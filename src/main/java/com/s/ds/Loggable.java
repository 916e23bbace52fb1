package com.s.ds;

/** Something the recorder logs. */
public interface Loggable {
}
