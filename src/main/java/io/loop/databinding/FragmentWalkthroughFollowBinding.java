/*
 * Wraps a walkthrough layout under a RelativeLayout root: a SwipeCardView, a button row with two
 * buttons, and a progress bar, all found by id. No variables or observed fields exist, so
 * setVariable returns false for any id and executeBindings only clears the dirty bit. Callers
 * therefore drive these views directly through the public fields.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.loop.R;
import io.loop.presentation.widget.swipecards.SwipeCardView;

public class FragmentWalkthroughFollowBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 5; slot 0 is the root.
    viewsWithIds.put(R.id.swipeCardView, 1);
    viewsWithIds.put(R.id.buttonsContainer, 2);
    viewsWithIds.put(R.id.noThanksButton, 3);
    viewsWithIds.put(R.id.followButton, 4);
    viewsWithIds.put(R.id.progressBar, 5);
  }
  
  public final LinearLayout buttonsContainer;
  public final Button followButton;
  // views
  private final RelativeLayout rootLayout;
  public final Button noThanksButton;
  public final ProgressBar progressBar;
  public final SwipeCardView swipeCardView;
  private long dirtyFlags = -1L;
  
  public FragmentWalkthroughFollowBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root plus five views mapped by id.
    Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
    this.buttonsContainer = (LinearLayout) bindings[2];
    this.followButton = (Button) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    // rootLayout is private and only has its tag cleared here; callers reach the root through the
    // binding's root view.
    this.rootLayout.setTag(null);
    this.noThanksButton = (Button) bindings[3];
    this.progressBar = (ProgressBar) bindings[5];
    this.swipeCardView = (SwipeCardView) bindings[1];
    
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Single flag 0x1; hasPendingBindings stays true from here until executeBindings runs.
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
  
  public static FragmentWalkthroughFollowBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_walkthrough_follow_0".equals(view.getTag())) {
      // Refuses any root whose tag is not this layout's, including an untagged one.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWalkthroughFollowBinding(bindingComponent, view);
  }
}
