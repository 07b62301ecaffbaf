/*
 * Wires an EventCardViewModel to a swipe card stack and the two buttons beneath it. setEventCard
 * registers the model in observer slot 0. onChangeEventCard turns a whole-object change into bit
 * 0x1, and field ids 3 and 11 into bits 0x2 and 0x4. executeBindings rebuilds the swipe cards from
 * the model's adapter and card style for any of these bits. It reassigns the button listeners only
 * for a new model (0x1) or a full rebind (0x8).
 */
package io.loop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import io.loop.R;
import io.loop.presentation.event.card.EventCardViewModel;

public class ExtensionEmptyMyFeedBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id buttonsContainer to index 4 of the bindings array. Because it is found
     * by id, it gets no setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonsContainer, 4);
    }

    public final android.widget.LinearLayout buttonsContainer;
    public final Button leftButton;
    private final LinearLayout container;
    public final Button rightButton;
    public final io.loop.presentation.widget.swipecards.SwipeCardView swipeCards;
    private EventCardViewModel mEventCard;
    /**
     * Bits: 0x1 model, 0x2 and 0x4 for the two observed model properties, 0x8 full rebind. It
     * holds -1 until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ExtensionEmptyMyFeedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonsContainer = (android.widget.LinearLayout) bindings[4];
        this.leftButton = (Button) bindings[3];
        this.leftButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rightButton = (Button) bindings[2];
        this.rightButton.setTag(null);
        this.swipeCards = (io.loop.presentation.widget.swipecards.SwipeCardView) bindings[1];
        this.swipeCards.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setEventCard((EventCardViewModel) variable);
            break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setEventCard(EventCardViewModel EventCard) {
        // Moves observation to the new model, so its later notifications reach onFieldChange.
        updateRegistration(0, EventCard);
        this.mEventCard = EventCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventCard((EventCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventCard(EventCardViewModel EventCard, int fieldId) {
        switch (fieldId) {
            // A whole-object change marks the model bit, which also reassigns the button
            // listeners.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 3 and 11 only refresh the swipe cards, since their bits are in 0xF but not in
            // 0x9.
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.loop.presentation.widget.swipecards.SwipeCardView.CardFlingListener eventCardViewModelSwipeCardsCardStyle = null;
        android.view.View.OnClickListener eventCardViewModelLeftClickListener = null;
        io.loop.presentation.walkthrough.VenueFollowAdapter eventCardViewModelSwipeCardsAdapter = null;
        EventCardViewModel eventCard = this.mEventCard;
        android.view.View.OnClickListener eventCardViewModelRightClickListener = null;


        // Example: a field 11 change leaves dirtyFlags at 0x4. 0x4 & 0xF is nonzero, so the cards
        // are rebuilt, while 0x4 & 0x9 is 0, so the listeners stay as they were.
        if ((dirtyFlags & 0xFL) != 0) {

                // With no model, adapter and style stay null and are handed to setupSwipeCards as
                // null.
                if (eventCard != null) {
                        // read EventCard.cardStyle
                        eventCardViewModelSwipeCardsCardStyle = eventCard.getCardStyle();
                        // read EventCard.adapter
                        eventCardViewModelSwipeCardsAdapter = eventCard.getAdapter();
                }


                if ((dirtyFlags & 0x9L) != 0) {

                        // The listeners are read only under 0x9, matching the only block that
                        // applies them.
                        if (eventCard != null) {
                                // read EventCard.leftClickListener
                                eventCardViewModelLeftClickListener = eventCard.leftClickListener;
                                // read EventCard.rightClickListener
                                eventCardViewModelRightClickListener = eventCard.rightClickListener;
                        }
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                this.leftButton.setOnClickListener(eventCardViewModelLeftClickListener);
                this.rightButton.setOnClickListener(eventCardViewModelRightClickListener);
        }
        if ((dirtyFlags & 0xFL) != 0) {

                io.loop.presentation.binding.ViewBindings.setupSwipeCards(this.swipeCards, eventCardViewModelSwipeCardsAdapter, eventCardViewModelSwipeCardsCardStyle);
        }
    }
    public static ExtensionEmptyMyFeedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted; any other tag throws.
        if (!"layout/extension_empty_my_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtensionEmptyMyFeedBinding(bindingComponent, view);
    }
}
