/*
 * Retrofit endpoints for the user's feed and for sources. They read the feed, page through, fetch
 * and search sources, and add a source to or remove one from the feed, each returning an
 * Observable of SourcesResponse.
 */
package io.loop.data.network.service;

import io.loop.data.network.response.SourcesResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FeedService {

  @GET("/api/v1/myfeed") Observable<SourcesResponse> getFeed();

  @GET("/api/v1/sources") Observable<SourcesResponse> getSources(@Query("offset") int offset,
      @Query("limit") int limit);

  @GET("/api/v1/sources/{source_id}") Observable<SourcesResponse> getSource(
      @Path("source_id") String sourceId);

  @GET("/api/v1/sources/search") Observable<SourcesResponse> searchSources(
      @Query("search") String search, @Query("offset") int offset,
      @Query("limit") int limit);

  /**
   * Adding and removing both post the single form field sourceid, one to the edit path and one to
   * the remove path.
   */
  @FormUrlEncoded @POST("/api/v1/myfeed/edit") Observable<SourcesResponse> addToFeed(
      @Field("sourceid") String sourceId);

  @FormUrlEncoded @POST("/api/v1/myfeed/remove") Observable<SourcesResponse> removeFromFeed(
      @Field("sourceid") String sourceId);
}
