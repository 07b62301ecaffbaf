/*
 * Wraps an inflated view whose root is a ViewPager and exposes it as the viewPager field; there
 * are no variables and no observed fields, so the inherited dirty-flag cycle only sets and clears
 * one bit.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentSearchContainerBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = null;
  
  public final ViewPager viewPager;
  private long dirtyFlags = -1L;
  
  public FragmentSearchContainerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills one slot; with no includes and no id table, slot 0 is the root itself,
    // which is cast to ViewPager below.
    Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
    this.viewPager = (ViewPager) bindings[0];
    this.viewPager.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag; once set, hasPendingBindings reports true until executeBindings
      // clears it.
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
  
  public static FragmentSearchContainerBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the tag written for this layout; any other tag, including null, throws
    // before a binding is built.
    if (!"layout/fragment_search_container_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSearchContainerBinding(bindingComponent, view);
  }
}
