/*
 * A TimerTask that moves the weekly picks carousel one item forward on each tick and wraps to the
 * first item after the last one. run executes on the Timer's thread, so it passes the view work to
 * the UI thread through AutoScrollRunnable, which calls back scrollWeeklyPicks.
 */
package io.loop.presentation.collection.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.loop.R;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask{

    private final CollectionListFragment fragment;

    AutoScrollTask(CollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so that tick is skipped.
        if (activity != null) {
            activity.runOnUiThread(AutoScrollRunnable.create(this));
        }
    }

    final void scrollWeeklyPicks() {
        View weeklyPickItem = fragment.layoutManager.findViewByPosition(0);
        // Row 0 may be scrolled off screen and have no view; then this tick does nothing.
        if (weeklyPickItem != null) {
            RecyclerView listWeeklyPicks = (RecyclerView) weeklyPickItem.findViewById(R.id.listWeeklyPicks);
            LinearLayoutManager layoutManager = (LinearLayoutManager) listWeeklyPicks.getLayoutManager();
            int currentItem = layoutManager.findFirstVisibleItemPosition();
            // Example with 5 picks: a first visible position of 4 wraps to 0, and a first visible
            // position of 2 scrolls to 3.
            if (currentItem == listWeeklyPicks.getAdapter().getItemCount() - 1) {
                currentItem = 0;
            } else {
                currentItem++;
            }
            layoutManager.smoothScrollToPosition(listWeeklyPicks, null, currentItem);
        }
    }
}
