/*
 * Receives the search text that SearchFragment sends to its current result page.
 */
package io.loop.presentation;

public interface QueryReceiver {

  void onQuery(String query);

}
