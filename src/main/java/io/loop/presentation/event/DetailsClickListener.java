/*
 * Click listener for a whole event row that forwards each click to the adapter's onDetailsClick,
 * which finds the row's item and opens its details screen.
 */
package io.loop.presentation.event;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {

    private final EventListAdapter adapter;

    private DetailsClickListener(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(EventListAdapter adapter) {
        return new DetailsClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onDetailsClick(view);
    }

}
