/*
 * Click listener for the venue image that forwards each click to the adapter's onVenueClick, which
 * opens venue details.
 */
package io.loop.presentation.event;

import android.view.View;

final class VenueClickListener implements View.OnClickListener {

    private final EventListAdapter adapter;

    private VenueClickListener(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(EventListAdapter adapter) {
        return new VenueClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onVenueClick(view);
    }

}
