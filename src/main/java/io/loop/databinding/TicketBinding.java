/*
 * Shows a Label as a ticket row: the label's title goes to nameText and its subtitle to
 * subtitleText. setTicket, or setVariable with id 7, stores the label and requests a rebind.
 * executeBindings writes both texts whenever the label bit or the full-rebind bit is set, and with
 * no label both texts are set to null.
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.loop.domain.model.Label;

public class TicketBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout container;
    private final TextView nameText;
    public final TextView subtitleText;
    private Label ticket;
    private long dirtyFlags = -1L;

    public TicketBinding(android.databinding.DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        // Slot 0 is the container, slot 1 the name text and slot 2 the subtitle text.
        Object[] views = mapBindings(bindings, root, 3, sIncludes, sViewsWithIds);

        this.container = (FrameLayout) views[0];
        this.container.setTag(null);
        this.nameText = (TextView) views[1];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) views[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any set bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setTicket((Label) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTicket(Label label) {
        // The label is not observed. Calling setTicket again with the same object is how edits
        // inside it reach the views.
        this.ticket = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static TicketBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long ticketDirtyFlags;
        synchronized (this) {
            ticketDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String ticketSubtitle = null;
        Label ticket = this.ticket;
        String ticketTitle = null;

        // Both getters are called only if the label is non-null. Otherwise the title and the
        // subtitle stay null.
        if ((ticketDirtyFlags & 0x3L) != 0) {
            if (ticket != null) {
                ticketSubtitle = ticket.getSubtitle();
                ticketTitle = ticket.getTitle();
            }
        }

        if ((ticketDirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ticketTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ticketSubtitle);
        }
    }
}
