/*
 * Builds an EventCollection from one JSON object, copying id, name, sort order and creation time
 * field by field. The date goes through EventTypeAdapter.parseDate, so it shares that method's
 * locking and its 0 fallback.
 */
package io.loop.data.network.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.loop.data.network.JsonValues;
import io.loop.domain.model.EventCollection;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;

/**
 * Reads a collection; its creation date is kept as epoch milliseconds.
 */
public class CollectionTypeAdapter implements JsonDeserializer<EventCollection> {

    /**
     * Held by reference and passed to parseDate on every call, which locks on this same instance
     * while parsing.
     */
    private final SimpleDateFormat dateFormat;

    public CollectionTypeAdapter(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public EventCollection deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {
        // Gson's getAsJsonObject throws IllegalStateException if the element is not an object, so
        // an array or a bare value fails here.
        JsonObject object = json.getAsJsonObject();
        EventCollection collection = new EventCollection();
        collection.setId(JsonValues.parseString(object.get("id")));
        collection.setName(JsonValues.parseString(object.get("name")));
        // The JSON value is read as an int and widened to the long setter.
        collection.setSortOrder(JsonValues.parseInt(object.get("sort_order")));
        collection.setCreatedAt(EventTypeAdapter.parseDate(dateFormat, object.get("created_at")));
        return collection;
    }
}
