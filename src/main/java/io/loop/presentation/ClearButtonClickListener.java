package io.loop.presentation;

import android.view.View;

/**
 * Clears the search text when the clear button is clicked.
 */
final class ClearButtonClickListener implements View.OnClickListener {
  private final SearchFragment fragment;

  private ClearButtonClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is the only way to build one, since the constructor is private.
   */
  public static View.OnClickListener create(SearchFragment fragment) {
    return new ClearButtonClickListener(fragment);
  }

  @Override public void onClick(View view) {
    // The clicked view passes through unchanged.
    fragment.clearSearchText(view);
  }
}
