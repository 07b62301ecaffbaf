/*
 * Click listener for the favorite icon that forwards each click to the adapter's onStarClick,
 * which starts the star toggle.
 */
package io.loop.presentation.event;

import android.view.View;

final class StarClickListener implements View.OnClickListener {

    private final EventListAdapter adapter;

    private StarClickListener(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(EventListAdapter adapter) {
        return new StarClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onStarClick(view);
    }

}
