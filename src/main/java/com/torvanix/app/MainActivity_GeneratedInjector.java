/*
 * Contract through which the activity component injects MainActivity's fields.
 */
package com.torvanix.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
