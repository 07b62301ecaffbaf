// Stands in for Google Analytics' Tracker: keeps every hit it is sent, with the screen name set
// at the time under "&cd", and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

  public final List<Map<String, String>> hits = new ArrayList<>();
  private String screenName;

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void send(Map<String, String> params) {
    Map<String, String> hit = new HashMap<>(params);
    hit.put("&cd", screenName);
    hits.add(hit);
  }
}
