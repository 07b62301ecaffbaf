/*
 * Shared base type for list layouts with an included toolbar. It holds the RecyclerView and
 * toolbar binding that subclasses pass in from their mapped views, so callers can use either
 * layout through one type.
 */
package io.loop.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ToolbarListBinding extends android.databinding.ViewDataBinding  {
    public final RecyclerView recyclerView;

    protected ToolbarListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }
    public final ToolbarBinding toolbarBinding;

}
