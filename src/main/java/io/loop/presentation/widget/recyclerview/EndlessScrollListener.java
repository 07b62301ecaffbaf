package io.loop.presentation.widget.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a scroll brings the last item within visibleThreshold items of the
 * end; nothing is asked while loading is set.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final int visibleThreshold;
    private boolean loading;

    /**
     * visibleThreshold counts items. With 20 items and a threshold of 5, a load is asked for once
     * the last visible position reaches 14 (14 + 5 >= 19).
     */
    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only works with a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only forward scrolls count, so a scroll back or an (0, 0) call after a layout never
        // loads. It fires on every such event, so onLoadMore should set loading first.
        if (!loading && (dx > 0 || dy > 0)
                && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= layoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    protected abstract void onLoadMore();
}
