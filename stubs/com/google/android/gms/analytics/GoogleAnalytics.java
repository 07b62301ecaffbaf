// Stands in for Google Analytics: hands out trackers that keep nothing and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

  public static GoogleAnalytics getInstance(Context context) {
    return new GoogleAnalytics();
  }

  public Tracker newTracker(int configResId) {
    return new Tracker();
  }
}
