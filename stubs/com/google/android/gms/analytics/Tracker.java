// Stands in for Google Analytics' Tracker: takes the screen name and hits it is given, keeps
// nothing and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

  public void setScreenName(String screenName) {
  }

  public void send(Map<String, String> params) {
  }
}
