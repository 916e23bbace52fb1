/*
 * Declares one method that returns the name of the PIN activity as a string.
 */
package com.sdk.platform;

public interface PinActivityNameProvider {
  String getPinActivityName();
}
