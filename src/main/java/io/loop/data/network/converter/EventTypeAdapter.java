/*
 * Builds an Event from one JSON object, reading each field by its snake_case key through
 * JsonValues. It also owns parseDate, which CollectionTypeAdapter reuses. parseDate turns the
 * server's date text into epoch milliseconds under a lock on the date format, because that format
 * object may be used by concurrent calls.
 */
package io.loop.data.network.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.loop.data.network.JsonValues;
import io.loop.domain.model.Event;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reads an event; its start and end dates are kept as epoch milliseconds.
 */
public class EventTypeAdapter implements JsonDeserializer<Event> {

    /**
     * The same instance may be handed to more than one adapter. The lock in parseDate relies on
     * every caller synchronizing on this object.
     */
    private final SimpleDateFormat dateFormat;

    public EventTypeAdapter(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public Event deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // As with collections, an element that is not a JSON object makes getAsJsonObject throw
        // before any field is read.
        JsonObject object = json.getAsJsonObject();
        Event event = new Event();
        event.setId(JsonValues.parseString(object.get("id")));
        event.setName(JsonValues.parseString(object.get("name")));
        event.setDescription(JsonValues.parseString(object.get("description")));
        event.setLocation(JsonValues.parseString(object.get("location")));
        event.setPrice(JsonValues.parseString(object.get("price")));
        event.setStarred(JsonValues.parseBoolean(object.get("starred")));
        event.setStarCount(JsonValues.parseInt(object.get("star_count")));
        event.setStarRank(JsonValues.parseInt(object.get("star_rank")));
        // Start and end are parsed independently, so one of them can come back as 0 while the
        // other holds a real time.
        event.setStartTime(parseDate(dateFormat, object.get("start_time")));
        event.setEndTime(parseDate(dateFormat, object.get("end_time")));
        event.setLatitude(JsonValues.parseDouble(object.get("latitude")));
        event.setLongitude(JsonValues.parseDouble(object.get("longitude")));
        event.setSource(JsonValues.parseString(object.get("source")));
        event.setImage(JsonValues.parseString(object.get("image")));
        event.setPageUrl(JsonValues.parseString(object.get("page_url")));
        event.setTickets(JsonValues.parseString(object.get("tickets")));
        return event;
    }

    /**
     * A missing or unreadable date gives 0. The format is shared by concurrent calls, so parsing
     * holds its lock.
     */
    static long parseDate(SimpleDateFormat dateFormat, JsonElement element) {
        try {
            // SimpleDateFormat keeps parse state inside the instance, so two threads parsing at
            // once could corrupt each other's results. Holding the lock serialises them.
            synchronized (dateFormat) {
                return dateFormat.parse(JsonValues.parseString(element)).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Only a ParseException is caught here. Any other exception from reading or parsing
            // reaches the caller of deserialize.
            return 0L;
        }
    }
}
