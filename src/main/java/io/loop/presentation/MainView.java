package io.loop.presentation;

import android.view.View;

/**
 * Lets fragments control the main screen's search bar, FAB and tab selection.
 */
public interface MainView {

  void setSearchBarVisible(boolean visible);

  void setActionButtonVisible(boolean visible);

  void setFabClickListener(View.OnClickListener listener);

  void selectTab(int position);

}
