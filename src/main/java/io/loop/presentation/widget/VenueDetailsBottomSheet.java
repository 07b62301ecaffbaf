/*
 * Adds nothing to BottomSheet beyond the three standard view constructors, so the venue details
 * sheet can be created in code or inflated from layout XML.
 */
package io.loop.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom sheet that holds the venue details screen.
 */
public class VenueDetailsBottomSheet extends BottomSheet {

    public VenueDetailsBottomSheet(Context context) {
        super(context);
    }

    public VenueDetailsBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VenueDetailsBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
