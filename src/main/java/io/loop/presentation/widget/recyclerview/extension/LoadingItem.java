package io.loop.presentation.widget.recyclerview.extension;

import android.databinding.BaseObservable;
import android.support.annotation.LayoutRes;

import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.adapter.ViewTyped;

/**
 * A state row (loading, no results, error...) that inserts itself into the attached adapter
 * while visible. Its layout id is its view type. An active row fills the list; a full span row
 * fills its width.
 */
public abstract class LoadingItem extends BaseObservable implements ViewTyped {
    private final int layoutId;
    private SelectableAdapter adapter;
    private boolean active;
    private boolean fullSpan;

    public LoadingItem(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getViewType() {
        return layoutId;
    }

    /**
     * setVisible and setListed use this adapter directly, so attach must come first.
     */
    public void attach(SelectableAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void setVisible(boolean visible) {
        // Checking the index first makes repeated calls with the same value do nothing: the row is
        // never added twice and never removed when it is absent.
        int index = adapter.indexOf(this);
        if (visible && index < 0) {
            adapter.addItem(this);
            // The row was just appended, so it sits at the last position.
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        } else if (!visible && index >= 0) {
            adapter.removeItem(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Called by the adapter when it drops its tracked rows: leaves the list without touching the
     * adapter's tracking.
     */
    @SuppressWarnings("unchecked")
    public void setListed(boolean listed) {
        int index = adapter.indexOf(this);
        if (!listed && index >= 0) {
            // Only removal is handled; setListed(true) does nothing.
            adapter.removeRange(index, 1);
            adapter.notifyItemRemoved(index);
        }
    }

    /** Called when the adapter clears its items, this row among them. */
    public void release() {
        active = false;
    }

    public void setActive(boolean active) {
        this.active = active;
        // active feeds both isMatchWidth and isMatchHeight. setFullSpan notifies only the first of
        // these two ids.
        notifyPropertyChanged(14);
        notifyPropertyChanged(13);
    }

    public void setFullSpan(boolean fullSpan) {
        this.fullSpan = fullSpan;
        notifyPropertyChanged(14);
    }

    public boolean isMatchWidth() {
        return active || fullSpan;
    }

    public boolean isMatchHeight() {
        return active;
    }
}
