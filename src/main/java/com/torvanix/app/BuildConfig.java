package com.torvanix.app;

/** Hand-written in the shape of the Android build's generated BuildConfig. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.torvanix.app";
  /** The backend's base URL; tests and the start command point it at the local stand-in. */
  public static String BASE_URL = System.getProperty("torvanix.baseUrl", "https://api.example/");
}
