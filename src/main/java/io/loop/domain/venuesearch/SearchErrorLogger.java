/*
 * Stateless Rx error callback shared through a single instance; it casts each error to Throwable
 * and forwards it to VenueLoader.logCloudError.
 */
package io.loop.domain.venuesearch;

final class SearchErrorLogger implements rx.functions.Action1 {
  private static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

  private SearchErrorLogger() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    VenueLoader.logCloudError((Throwable) throwable);
  }
}
