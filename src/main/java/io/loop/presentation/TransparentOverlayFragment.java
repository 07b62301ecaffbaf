/*
 * A SupportMapFragment whose view gets a full-size transparent FrameLayout added last, which
 * places it above the map so every touch passes through it first. That layer reports finger-down
 * and finger-up to the registered OverlayTouchListener and then dispatches the event normally, so
 * the map still gets its gestures. A listener must be set before the user first touches the map.
 */
package io.loop.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TransparentOverlayFragment extends com.google.android.gms.maps.SupportMapFragment {

    private OverlayTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TouchInterceptLayout mFrameLayout = new TouchInterceptLayout(getActivity());
        // A transparent background keeps the map fully visible under the added layer.
        mFrameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) v).addView(mFrameLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    public class TouchInterceptLayout extends FrameLayout {
        public TouchInterceptLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Only ACTION_DOWN and ACTION_UP call the listener; moves and other actions pass
            // through without a callback.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouch();
                    break;
            }
            // Continues normal dispatch to the layer's children and returns whether they handled
            // the event.
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setTouchListener(OverlayTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface OverlayTouchListener {
        void onTouch();
    }
}
