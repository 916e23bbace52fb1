/*
 * Produces an AudioClip tone from a duration, a frequency and a volume.
 */
package com.s.en;

public interface ToneSource {
        AudioClip createTone(long duration, double frequency, float volume);
    }
