/*
 * Synthesizes mono 16-bit PCM sine-wave clips for a given duration, frequency and volume, at the
 * device's reported output sample rate or 44100 Hz when none is reported.
 */
package com.s.en;

import android.media.AudioFormat;
import android.media.AudioManager;


public final class SineToneGenerator implements ToneSource {
        private final int sampleRate;

        public SineToneGenerator(AudioManager audioManager) {
            String property = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
            Integer nullIfDefault = null;
            Integer sampleRateProperty = property != null ? Integer.parseInt(property) : null;
            boolean nonZero = false;
            // A missing property or a value of 0 both fall back to 44100 Hz; a non-numeric string
            // makes parseInt throw NumberFormatException.
            if ((sampleRateProperty != null ? sampleRateProperty.intValue() : 0) != 0) {
                nonZero = true;
            }

            if (nonZero) {
                nullIfDefault = sampleRateProperty;
            }

            this.sampleRate = nullIfDefault != null ? nullIfDefault.intValue() : 44100;
        }

        @Override
        public AudioClip createTone(long duration, double frequency, float volume) {
            boolean volumeInRange;
            if (0.0F <= volume && volume <= 1.0F) {
                volumeInRange = true;
            } else {
                volumeInRange = false;
            }

            if (!volumeInRange) {
                String message = "Volume must be between 0 and 1".toString();
                throw new IllegalArgumentException(message);
            } else {
                short amplitude = 32767;
                // Sample count is milliseconds times rate divided by 1000, truncated; for example,
                // 200 ms at 48000 Hz gives 9600 samples and 19200 bytes.
                int samples = (int) (AudioClip.wholeMilliseconds(duration) * this.sampleRate / 1000.0F);
                byte[] pcmData = new byte[samples * 2];
                int idx = 0;
                int i = 0;

                for (; i < samples; ++i) {
                    // A frequency of 0 or a volume of 0 yields all-zero samples, so the clip is
                    // silence of the requested length.
                    double sample = Math.sin((double)i * (double)2.0F * 3.141592653589793 * (frequency / (double)this.sampleRate)) * (double)amplitude * (double)volume;
                    short pcmSample = (short)((int)sample);
                    // Each sample is written little-endian, low byte first and then high byte, as
                    // 16-bit PCM expects.
                    pcmData[idx++] = (byte)(pcmSample & 255);
                    pcmData[idx++] = (byte)((pcmSample & '\uff00') >>> 8);
                }

                android.media.AudioFormat.Builder formatBuilder = (new android.media.AudioFormat.Builder()).setSampleRate(this.sampleRate);
                // Encoding 2 is 16-bit PCM and channel mask 4 is mono output, which matches the
                // two-byte samples written above.
                formatBuilder.setEncoding(2);
                formatBuilder.setChannelMask(4);
                AudioFormat audioFormat = formatBuilder.build();
                return AudioClip.of(audioFormat, duration, pcmData);
            }
        }
    }
