/*
 * Retrofit endpoints for events. They cover current, paged, per-collection, per-source, feed,
 * starred and search listings, plus reading, starring and unstarring one event. Paged calls take
 * offset and limit as query parameters, and every call yields an Observable of EventsResponse.
 */
package io.loop.data.network.service;

import io.loop.data.network.response.EventsResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface EventService {

  @GET("/api/v1/events/current") Observable<EventsResponse> getCurrentEvents();

  /**
   * For example, getEvents(40, 20) requests /api/v1/events?offset=40&limit=20.
   */
  @GET("/api/v1/events") Observable<EventsResponse> getEvents(@Query("offset") int offset,
      @Query("limit") int limit);

  @GET("/api/v1/events/{event_id}") Observable<EventsResponse> getEvent(
      @Path("event_id") String eventId);

  @GET("/api/v1/collections/{collection_id}/events") Observable<EventsResponse> getCollectionEvents(
      @Path("collection_id") String collectionId, @Query("offset") int offset,
      @Query("limit") int limit);

  @GET("/api/v1/myfeed/events") Observable<EventsResponse> getFeedEvents(@Query("offset") int offset,
      @Query("limit") int limit);

  /**
   * Starring and unstarring share one path and differ only in the HTTP method, PUT versus DELETE.
   */
  @PUT("/api/v1/events/{event_id}") Observable<EventsResponse> starEvent(
      @Path("event_id") String eventId);

  @GET("/api/v1/sources/{source_id}/events") Observable<EventsResponse> getSourceEvents(
      @Path("source_id") String sourceId, @Query("offset") int offset, @Query("limit") int limit);

  @GET("/api/v1/events/starred") Observable<EventsResponse> getStarredEvents(
      @Query("offset") int offset, @Query("limit") int limit);

  @DELETE("/api/v1/events/{event_id}") Observable<EventsResponse> unstarEvent(
      @Path("event_id") String eventId);

  /**
   * The search text is sent URL-encoded in the search query parameter, alongside the offset and
   * limit paging values.
   */
  @GET("/api/v1/events/search") Observable<EventsResponse> searchEvents(@Query("search") String query,
      @Query("offset") int offset, @Query("limit") int limit);
}
