package io.loop.presentation.event.venue;

import android.os.Bundle;

import io.loop.domain.model.Venue;
import io.loop.presentation.event.EventsFragment;
import io.loop.presentation.venue.VenueComponent;
import io.loop.presentation.venue.VenueDependencies;

/**
 * The events tab of the venue screen: the venue's events, paged, with stars.
 */
public class VenueEventsFragment extends EventsFragment {

    /**
     * Read on every load and never cached, so a venue set after injection is still picked up.
     */
    VenueDependencies dependencies;
    VenueEventsPresenter presenter;

    public static VenueEventsFragment newInstance() {
        final Bundle args = new Bundle();
        final VenueEventsFragment fragment = new VenueEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These fields come from VenueComponent, not from the app component the other lists use.
        inject(VenueComponent.class).injectEvent(this);
        setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Each resume reloads from the first page; itemCount is reset in the same call.
        loadPage(itemCount = 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPage(itemCount = 0);
    }

    @Override
    protected void loadNextPage() {
        loadPage(itemCount);
    }

    @Override
    protected void reloadAfterError() {
        loadPage(itemCount);
    }

    @Override
    protected void reloadAfterNoInternet() {
        loadPage(itemCount);
    }

    /**
     * The venue screen adds this tab once it knows its venue; a tab restored with the screen loads
     * when the screen refreshes it with the venue.
     */
    private void loadPage(int offset) {
        Venue venue = dependencies.getVenue();
        // Without a venue nothing loads and itemCount stays unchanged. Pages hold 24 events.
        if (venue != null) presenter.loadPage(venue.getId(), offset, 24);
    }
}
