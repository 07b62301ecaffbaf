/*
 * Forwards card clicks to EventCardAdapter.onCardClick; the adapter creates one instance in a
 * field initializer and shares it across every bound card.
 */
package io.loop.presentation.collection.list;

import android.view.View;

final class EventCardClickListener implements View.OnClickListener{

    private final EventCardAdapter adapter;

    private EventCardClickListener(EventCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onCardClick(view);
    }

    public static View.OnClickListener create(EventCardAdapter adapter) {
        return new EventCardClickListener(adapter);
    }

}
