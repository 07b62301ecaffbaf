/*
 * Wraps a layout whose root is a SwipeRefreshLayout and a RecyclerView found by id, and exposes
 * both as fields. It declares no variables or observed fields, so setVariable refuses every id and
 * executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import io.loop.R;

public class FragmentVenueListBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // The list id goes to slot 1; slot 0 is the root.
    viewsWithIds.put(R.id.list, 1);
  }
  
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  private long dirtyFlags = -1L;
  
  public FragmentVenueListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: the root and the list.
    Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
    this.recyclerView = (RecyclerView) bindings[1];
    this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
    // Only the root has its tag cleared here; the RecyclerView is located by id.
    this.swipeRefresh.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  
  public static FragmentVenueListBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other tag, including null, throws.
    if (!"layout/fragment_venue_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentVenueListBinding(bindingComponent, view);
  }
}
