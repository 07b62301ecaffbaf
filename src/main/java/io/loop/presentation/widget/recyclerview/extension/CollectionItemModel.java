package io.loop.presentation.widget.recyclerview.extension;

import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * A state row with a primary and a secondary button.
 */
public class CollectionItemModel extends LoadingItem {
    /**
     * Public fields set after construction. Both start null.
     */
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;

    public CollectionItemModel(@LayoutRes int layoutId) {
        super(layoutId);
    }
}
