/*
 * Loads pages of venues and follows venues for the walkthrough follow view. Both kinds of request
 * share one subscription field, so only one runs at a time. isBusy reports whether that
 * subscription is still active. attach must come before loadVenues, which calls the view straight
 * away, and detach unsubscribes and drops the view.
 */
package io.loop.presentation.walkthrough;

import io.loop.domain.model.Venue;
import io.loop.domain.venuesearch.FavoriteVenuesLoader;
import io.loop.domain.venuesearch.VenueRepository;
import io.loop.presentation.binding.BasePresenter;

import java.util.List;

import rx.Subscription;

public class WalkthroughFollowPresenter extends BasePresenter<WalkthroughFollowView> {

  private final FavoriteVenuesLoader venuesLoader;
  private final VenueRepository followUseCase;

  private WalkthroughFollowView view;
  private Subscription subscription;

  WalkthroughFollowPresenter(
      FavoriteVenuesLoader venuesLoader,
      VenueRepository followUseCase) {

    this.venuesLoader = venuesLoader;
    this.followUseCase = followUseCase;
  }

  public void attach(WalkthroughFollowView view) {
    this.view = view;
  }

  public void detach() {
    unsubscribeQuietly(subscription);
    view = null;
  }

  void loadVenues(int from) {
    if (subscription == null || subscription.isUnsubscribed()) {
      view.showLoading(true);
      // Asks the loader for 10 venues starting at the given offset; the loading indicator is shown
      // before subscribing, and both callbacks hide it.
      subscription = venuesLoader.loadVenues(from, 10, true, false)
          .subscribe(this::onVenuesLoaded, this::onLoadError);
    }
  }

  private void onVenuesLoaded(List<Venue> venues) {
    view.showLoading(false);
    view.showVenues(venues);
  }

  private void onLoadError(Throwable throwable) {
    throwable.printStackTrace();
    view.showLoading(false);
    view.showLoadError();
  }

  boolean isBusy() {
    return subscription != null && !subscription.isUnsubscribed();
  }

  void followVenue(Venue venue) {
    // A follow requested while a load or another follow is active is dropped, not queued.
    if (!isBusy()) {
      subscription = followUseCase.follow(venue, false)
          .subscribe(this::onFollowed, this::onFollowError);
    }
  }

  private void onFollowed(Venue venue) {
    view.showFollowed();
  }

  private void onFollowError(Throwable throwable) {
    throwable.printStackTrace();
    view.showFollowError();
  }
}
