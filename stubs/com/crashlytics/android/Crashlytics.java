// Stands in for Crashlytics: a Fabric kit that takes the log lines it is given, keeps nothing and
// reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

  /**
   * Unlike Crashlytics, which keeps log lines for the next crash report, this stub drops the
   * message.
   */
  public static void log(String message) {
  }
}
