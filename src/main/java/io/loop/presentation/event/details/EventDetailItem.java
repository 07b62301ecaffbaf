package io.loop.presentation.event.details;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * A title and value row of the event details.
 */
public class EventDetailItem extends BaseObservable {

    private final String title;
    private final String value;

    public EventDetailItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getValue() {
        return value;
    }
}
