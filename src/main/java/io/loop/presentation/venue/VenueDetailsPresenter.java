/*
 * Drives the venue details view by loading one venue and following a venue through RxJava
 * subscriptions, passing results or errors to the attached VenueView. attach must run before
 * loadVenue or followVenue, because the callbacks use the view field directly. detach unsubscribes
 * both subscriptions and clears the view.
 */
package io.loop.presentation.venue;

import io.loop.domain.model.Venue;
import io.loop.domain.venuesearch.VenueLoader;
import io.loop.domain.venuesearch.VenueRepository;
import io.loop.presentation.binding.BasePresenter;
import io.loop.presentation.util.FragmentUtils;

import rx.Subscription;

public class VenueDetailsPresenter extends BasePresenter<VenueView> {

  private final VenueLoader venueRepository;
  private final VenueRepository followUseCase;

  private VenueView view;
  private Subscription loadSubscription;
  private Subscription followSubscription;

  VenueDetailsPresenter(VenueLoader venueRepository, VenueRepository followUseCase) {
    this.venueRepository = venueRepository;
    this.followUseCase = followUseCase;
  }

  void loadVenue(String venueId) {
    // first() delivers only the first venue the loader emits and then completes, so later
    // emissions never reach the view.
    loadSubscription = venueRepository.loadVenue(venueId).first().subscribe(this::onVenueLoaded, this::onLoadError);
  }

  final void onVenueLoaded(Venue venue) {
    view.showVenue(venue);
  }

  private void onLoadError(Throwable throwable) {
    view.showLoadError();
  }

  void followVenue(Venue venue) {
    // When canFollow() is false, no request is made and the view is only told that following is
    // unavailable.
    if (!FragmentUtils.canFollow()) {
      view.showFollowUnavailable();
    } else {
      followSubscription = followUseCase.follow(venue, true)
              .subscribe(this::onFollowed, this::onFollowError);
    }
  }

  private void onFollowed(Venue venue) {
    view.showFollowed(venue);
  }

  private void onFollowError(Throwable throwable) {
    throwable.printStackTrace();
    view.showFollowError();
  }

  public void attach(VenueView view) {
    this.view = view;
  }

  public void detach() {
    unsubscribeQuietly(loadSubscription);
    unsubscribeQuietly(followSubscription);

    view = null;
  }
}
