/*
 * Binds a layout made of a single ImageView root and exposes it as imageView; with no variables or
 * observed fields, the dirty-flag cycle only sets and clears bit 0x1.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class FragmentWalkthroughImageBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = null;
  
  public final ImageView imageView;
  private long dirtyFlags = -1L;
  
  public FragmentWalkthroughImageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // One slot, with no includes and no id table: slot 0 is the root ImageView.
    Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
    this.imageView = (ImageView) bindings[0];
    // Only the root is tagged, and setRootTag tags it again just below.
    this.imageView.setTag(null);
    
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
    // Nothing is bound, so the snapshot is discarded; clearing the field is what lets
    // hasPendingBindings return false afterwards.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  
  public static FragmentWalkthroughImageBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other tag, including null, throws.
    if (!"layout/fragment_walkthrough_image_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWalkthroughImageBinding(bindingComponent, view);
  }
}
