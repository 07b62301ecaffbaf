package io.loop.domain.venuesearch;

/**
 * Stateless shared error callback that forwards each throwable to VenueLoader.
 */
final class SearchErrorLogger implements rx.b.b_2 {
  private static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

  private SearchErrorLogger() {
  }

  public static rx.b.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    // A non-Throwable argument fails here with ClassCastException.
    VenueLoader.access$1300((Throwable) throwable);
  }
}
