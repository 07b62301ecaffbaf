/*
 * Adapts SearchLoader.storeSearchResult to an rx Action1 by casting each emitted object to User; a
 * non-User value makes call throw ClassCastException.
 */
package io.loop.domain.usecase.user;

import io.loop.domain.model.User;

final class SearchResultHandler implements rx.functions.Action1 {
  private final SearchLoader loader;

  private SearchResultHandler(SearchLoader loader) {
      this.loader = loader;
  }

  public static rx.functions.Action1 create(SearchLoader loader) {
      return new SearchResultHandler(loader);
  }

  @Override
  public void call(Object result) {
    loader.storeSearchResult((User) result);
  }
}
