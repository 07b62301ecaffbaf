/*
 * Holds one venue's fields, which the API calls a source. As a CheckableItem it is keyed by id,
 * and its checked state is the follow flag, so toggling a check follows or unfollows it. Equality
 * is by id, so list lookups such as contains or remove match a venue read elsewhere with the same
 * id.
 */
package io.loop.domain.model;

import io.loop.domain.repository.CheckableRepository;

/**
 * A venue (the API calls it a source); its checked state is whether the user follows it.
 */
public class Venue implements CheckableRepository.CheckableItem<String> {
    private String id;
    private String name;
    private String address;
    private String description;
    private String image;
    private String bannerImage;
    /**
     * The venue's web address, kept as plain text.
     */
    private String url;
    private String phoneNumber;
    /**
     * A count stored as given; nothing here keeps it in step with the events actually loaded.
     */
    private int eventCount;
    /**
     * One flag behind both isChecked and isFollowed, written by setChecked and setFollowed alike.
     */
    private boolean followed;
    private double latitude;
    private double longitude;

    /**
     * The key is the id, so the cache and equals agree on what counts as the same venue.
     */
    @Override
    public String getKey() { return id; }
    @Override
    public boolean isChecked() { return followed; }
    /**
     * Same effect as setFollowed. Generic checkable code reaches this through setChecked.
     */
    @Override
    public void setChecked(boolean checked) { followed = checked; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getBannerImage() { return bannerImage; }
    public void setBannerImage(String bannerImage) { this.bannerImage = bannerImage; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public int getEventCount() { return eventCount; }
    public void setEventCount(int eventCount) { this.eventCount = eventCount; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean followed) { this.followed = followed; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, so two venues with the same id but different names or counts are
        // equal. A null id matches nothing, itself included.
        return o instanceof Venue && id != null && id.equals(((Venue) o).id);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
