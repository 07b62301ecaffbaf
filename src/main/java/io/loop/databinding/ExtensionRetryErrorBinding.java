/*
 * Shows a CollectionItemState through a LinearLayout with one button. The item's click listener
 * goes to the button, and its width and height flags choose between the match_parent and
 * wrap_content dimensions handed to ViewBindings. setItem, or a change notification from the item
 * observed in local slot 0, sets bits in dirtyFlags and requests a rebind. executeBindings reads
 * and clears the bits under the lock and refreshes only what their masks cover. Bit 0x1 is a new
 * item, 0x2 a width change, 0x4 a height change and 0x8 a full refresh.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import io.loop.R;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;

public class ExtensionRetryErrorBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both views are found by tag, the root at slot 0 and the button at slot 1, hence two slots.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout container;
    private final Button button;
    // variables
    private CollectionItemState item;

    public ExtensionRetryErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks (0xb, 0x9, 0xd), so the first pass sets width,
                // height and the listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 7 is the only one accepted. Any other id returns false and leaves the
        // binding unchanged, and a value of another type for id 7 fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setItem((CollectionItemState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(CollectionItemState item) {
        // Registering before storing moves the change observer from the old item to the new one.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CollectionItemState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CollectionItemState item, int fieldId) {
        // Field id 0 dirties everything the item feeds, as setItem does. Id 14 sets 0x2, held only
        // by the width mask 0xb, and id 13 sets 0x4, held only by the height mask 0xd. Other ids
        // return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so updates that arrive during
            // the view writes are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIsBig = false;
        float itemIsSmallTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content = 0f;
        android.view.View.OnClickListener itemPrimaryClickListener = null;
        float itemIsBigTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content = 0f;
        CollectionItemState item = this.item;
        boolean itemIsSmall = false;

        // Example: setItem sets 0x1, and 0x1 & 0xb, 0x1 & 0x9 and 0x1 & 0xd are all 1, so a new
        // item refreshes width, listener and height.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null item keeps itemIsBig false, which picks wrap_content for the width.
                if (item != null) {
                    // read item.matchWidth
                    itemIsBig = item.isMatchWidth();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemIsBig) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.matchWidth ? @dimen/match_parent : @dimen/wrap_content
                itemIsBigTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content = itemIsBig ? container.getResources().getDimension(R.dimen.match_parent) : container.getResources().getDimension(R.dimen.wrap_content);
        }
        // Only clickListener is read; this layout has no second button.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the listener stays null, and the button's listener is removed
                // below.
                if (item != null) {
                    // read item.clickListener
                    itemPrimaryClickListener = item.clickListener;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // A null item keeps itemIsSmall false, so the height also falls back to
                // wrap_content.
                if (item != null) {
                    // read item.matchHeight
                    itemIsSmall = item.isMatchHeight();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemIsSmall) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.matchHeight ? @dimen/match_parent : @dimen/wrap_content
                itemIsSmallTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content = itemIsSmall ? container.getResources().getDimension(R.dimen.match_parent) : container.getResources().getDimension(R.dimen.wrap_content);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setWidth(this.container, itemIsBigTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setHeight(this.container, itemIsSmallTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.button.setOnClickListener(itemPrimaryClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ExtensionRetryErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root container, so a view from another layout, or
        // one already bound, throws here.
        if (!"layout/extension_retry_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionRetryErrorBinding(bindingComponent, view);
    }
}
