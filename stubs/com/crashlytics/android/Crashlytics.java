// Stands in for Crashlytics: a Fabric kit that keeps the log lines it is given and reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics extends Kit {

  public static final List<String> logs = new ArrayList<>();

  public static void log(String message) {
    logs.add(message);
  }
}
