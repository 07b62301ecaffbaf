package io.loop.presentation.widget.recyclerview.extension;

import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * A state row whose button runs the given listener (null: no action).
 */
public class CollectionItemState extends LoadingSection {
    public final View.OnClickListener clickListener;

    /**
     * Unlike CollectionItemModel, this row has one listener and it cannot change after
     * construction.
     */
    public CollectionItemState(@LayoutRes int layoutId, View.OnClickListener clickListener) {
        super(layoutId);
        this.clickListener = clickListener;
    }
}
