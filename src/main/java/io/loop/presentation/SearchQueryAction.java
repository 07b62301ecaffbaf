/*
 * Passes each search-text emission to SearchFragment.onQueryChanged after casting the raw item to
 * CharSequence; any other item type throws ClassCastException.
 */
package io.loop.presentation;

import rx.functions.Action1;

final class SearchQueryAction implements Action1 {
  private final SearchFragment fragment;

  private SearchQueryAction(SearchFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SearchFragment fragment) {
    return new SearchQueryAction(fragment);
  }

  @Override public void call(Object o) {
    fragment.onQueryChanged((CharSequence) o);
  }
}
