/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller at a fixed speed set by
 * millisPerInch; all other layout behaviour is inherited.
 */
package io.loop.presentation.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Smooth scrolls at the given speed in milliseconds per inch.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    private final float millisPerInch;

    public SmoothScrollLinearLayoutManager(Context context, float millisPerInch) {
        // Defaults to a vertical layout that is not reversed.
        this(context, VERTICAL, false, millisPerInch);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout, float millisPerInch) {
        super(context, orientation, reverseLayout);
        this.millisPerInch = millisPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is milliseconds per inch divided by pixels per inch. For example,
                // 100 ms per inch at 400 dpi gives 0.25 ms per pixel, so larger values scroll more
                // slowly.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
