/*
 * Rx error callback bound to one search query; it casts the error to Throwable and passes both to
 * SearchVenuesUseCase.logSearchError.
 */
package io.loop.domain.venuesearch;

final class SearchErrorAction implements rx.functions.Action1 {
  private final String query;

  private SearchErrorAction(String query) {
    this.query = query;
  }

  public static rx.functions.Action1 of(String query) {
    return new SearchErrorAction(query);
  }

  @Override public void call(Object throwable) {
    SearchVenuesUseCase.logSearchError(query, (Throwable) throwable);
  }
}
