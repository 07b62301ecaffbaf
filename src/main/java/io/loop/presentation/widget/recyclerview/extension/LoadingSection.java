package io.loop.presentation.widget.recyclerview.extension;

import android.support.annotation.LayoutRes;

/**
 * A state row with no action.
 */
public class LoadingSection extends LoadingItem {

    /**
     * Adds nothing to LoadingItem. The layout id alone is its view type.
     */
    public LoadingSection(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
