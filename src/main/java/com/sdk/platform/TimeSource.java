/*
 * Supplies the current time in milliseconds through one method, so callers can swap the clock.
 */
package com.sdk.platform;

public interface TimeSource {
  long getCurrentTimeMillis();
}
