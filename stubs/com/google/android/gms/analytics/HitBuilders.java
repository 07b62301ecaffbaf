// Stands in for Google Analytics' HitBuilders: takes what it is given and builds empty hits, which
// the stand-in Tracker drops.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

  public static class ScreenViewBuilder {

    public Map<String, String> build() {
      return new HashMap<>();
    }
  }

  public static class EventBuilder {

    public EventBuilder setCategory(String category) {
      return this;
    }

    public EventBuilder setAction(String action) {
      return this;
    }

    public Map<String, String> build() {
      return new HashMap<>();
    }
  }
}
