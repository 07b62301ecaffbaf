/*
 * Shows a CollectionItemModel through a LinearLayout and two buttons. The item's two click
 * listeners go to the buttons, and its width and height flags choose between the match_parent and
 * wrap_content dimensions handed to ViewBindings. setItem, or a change notification from the item
 * observed in local slot 0, sets bits in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and refreshes only the values whose masks they hit. Bit
 * 0x1 means a new item, 0x2 a changed width flag, 0x4 a changed height flag and 0x8 a full
 * refresh.
 */
package io.loop.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import io.loop.R;
import io.loop.presentation.binding.ViewBindings;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemModel;

/**
 * Binds a CollectionItemModel to two buttons and sizes the container from the item's matchWidth and
 * matchHeight flags.
 */
public class ExtensionNotAuthorizedBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, all three views are found by their tags: the root at slot 0 and the two
     * buttons at slots 1 and 2.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final Button primaryButton;
    private final LinearLayout container;
    public final Button secondaryButton;
    // variables
    private CollectionItemModel item;

    public ExtensionNotAuthorizedBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; the item uses local slot 0 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondaryButton = (Button) bindings[2];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and sits in each mask used by executeBindings (0x9,
                // 0xb, 0xd), so listeners, width and height are all reapplied.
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
        // Only variable id 7 is taken. Other ids return false so the caller knows this layout has
        // no such variable, and a value of the wrong type for id 7 fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setItem((CollectionItemModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(CollectionItemModel item) {
        // Registering first moves the change observer from the previous item to the new one, so
        // later notifications come from the item actually shown.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 is in all three masks, so a new item refreshes listeners, width and height
            // together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CollectionItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CollectionItemModel item, int fieldId) {
        // Field id 0 marks the whole item dirty, as setItem does. Id 14 sets 0x2, which only the
        // width mask 0xb holds, and id 13 sets 0x4, which only the height mask 0xd holds. Any
        // other id returns false and asks for no rebind.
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
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being set adds fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float itemIsSmallTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content = 0f;
        float itemIsBigTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content = 0f;
        CollectionItemModel item = this.item;
        boolean itemIsBig = false;
        android.view.View.OnClickListener itemSecondaryClickListener = null;
        boolean itemIsSmall = false;
        android.view.View.OnClickListener itemPrimaryClickListener = null;

        // Example: after a field-14 change alone the flags are 0x2. 0x2 & 0xb is 2, so the width
        // is recomputed, while 0x2 & 0x9 and 0x2 & 0xd are 0, so listeners and height keep their
        // values.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null item leaves itemIsBig false, so the container gets the wrap_content
                // dimension.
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
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves both listeners null, and passing null to the buttons removes
                // any listener set earlier.
                if (item != null) {
                    // read item.secondaryClickListener
                    itemSecondaryClickListener = item.secondaryClickListener;
                    // read item.primaryClickListener
                    itemPrimaryClickListener = item.primaryClickListener;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // As with width, a null item falls back to the wrap_content dimension for height.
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
        if ((dirtyFlags & 0x9L) != 0) {
            this.primaryButton.setOnClickListener(itemPrimaryClickListener);
            this.secondaryButton.setOnClickListener(itemSecondaryClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setWidth(this.container, itemIsBigTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setHeight(this.container, itemIsSmallTrueContainerFloat0DimensionMatch_parentContainerFloat0DimensionWrap_content);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ExtensionNotAuthorizedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root container, so only a fresh view of this
        // layout passes and a second bind on the same view throws.
        if (!"layout/extension_not_authorized_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionNotAuthorizedBinding(bindingComponent, view);
    }
}
