package com.s.chain;

/** A handler as the record-update chain of the session handler adds it. */
public interface Link extends Handler {
}
