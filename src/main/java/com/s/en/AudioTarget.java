/*
 * Empty marker interface with no members for audio output targets.
 */
package com.s.en;

public interface AudioTarget {
}
