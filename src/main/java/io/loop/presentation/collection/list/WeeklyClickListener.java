/*
 * Click listener that forwards a view to WeeklyPicksAdapter.onItemClick and holds only that
 * adapter.
 */
package io.loop.presentation.collection.list;

import android.view.View;

final class WeeklyClickListener implements View.OnClickListener{

    private final WeeklyPicksAdapter adapter;

    private WeeklyClickListener(WeeklyPicksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(view);
    }

    public static View.OnClickListener create(WeeklyPicksAdapter adapter) {
        return new WeeklyClickListener(adapter);
    }

}
