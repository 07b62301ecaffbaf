/*
 * Plain holder for one event's fields, filled through its setters, for example by EventTypeAdapter
 * from the API's JSON. There is no equals override, so two reads of the same event are different
 * objects. EventVenue compares events by id instead.
 */
package io.loop.domain.model;

/**
 * One event, read from the event table or from the API.
 */
public class Event {
    private String id;
    private String name;
    private String description;
    private String location;
    /**
     * Kept as text as received, so it is shown as is and never computed with.
     */
    private String price;
    /**
     * EventVenue exposes this flag as its checked state, so checking an EventVenue flips it here.
     */
    private boolean starred;
    private int starCount;
    private int starRank;
    /**
     * Epoch milliseconds. EventTypeAdapter stores 0 when the date text is missing or cannot be
     * parsed.
     */
    private long startTime;
    private long endTime;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real coordinate of zero.
     */
    private double latitude;
    private double longitude;
    // server id of the venue ("source") the event belongs to
    private String source;
    private String image;
    private String pageUrl;
    /**
     * Raw text from the API's "tickets" field, kept unparsed.
     */
    private String tickets;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public boolean isStarred() { return starred; }
    public void setStarred(boolean starred) { this.starred = starred; }
    public int getStarCount() { return starCount; }
    public void setStarCount(int starCount) { this.starCount = starCount; }
    public int getStarRank() { return starRank; }
    public void setStarRank(int starRank) { this.starRank = starRank; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getPageUrl() { return pageUrl; }
    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }
    public String getTickets() { return tickets; }
    public void setTickets(String tickets) { this.tickets = tickets; }
}
