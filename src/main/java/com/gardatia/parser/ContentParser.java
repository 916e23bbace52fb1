/*
 * Converts raw response bytes into a content object of type T.
 */
package com.gardatia.parser;

public interface ContentParser<T> {
    T parseContent(byte[] data);
}
