package io.loop.presentation;

import android.view.View;

/**
 * Clears the search text when the content view is clicked.
 */
final class SearchFabClickListener implements View.OnClickListener {
  private final SearchFragment fragment;

  private SearchFabClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SearchFragment fragment) {
    return new SearchFabClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.clearSearchText(view);
  }
}
