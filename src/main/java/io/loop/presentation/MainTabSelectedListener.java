/*
 * Passes bottom-navigation tab selections to MainActivity.onTabSelected and returns its result,
 * which is false only when the reselected tab's fragment is already visible.
 */
package io.loop.presentation;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

final class MainTabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {
  private final MainActivity activity;

  private MainTabSelectedListener(MainActivity activity) {
    this.activity = activity;
  }

  public static AHBottomNavigation.OnTabSelectedListener create(MainActivity activity) {
    return new MainTabSelectedListener(activity);
  }

  @Override public boolean onTabSelected(int position, boolean wasSelected) {
    return activity.onTabSelected(position, wasSelected);
  }
}
