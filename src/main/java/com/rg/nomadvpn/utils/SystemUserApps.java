/*
 * Declares three static native string functions, backed by a JNI library that is loaded when the
 * class initializes.
 */
package com.rg.nomadvpn.utils;

public abstract class SystemUserApps {
  static {
    // If loading fails, class initialization fails and none of the native methods can be called.
    System.loadLibrary("systemuserapps");
  }

  public static native String systemApps(final String input);

  public static native String userApps(final String input);

  public static native String getToken(final String input);
}
