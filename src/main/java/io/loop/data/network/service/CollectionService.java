/*
 * Retrofit endpoint definitions for collections: listing and fetching them, creating and deleting
 * them, adding and removing sources, and listing a collection's sources. Each call returns an
 * RxJava Observable. The leading slash makes every path absolute against the base URL's host.
 */
package io.loop.data.network.service;

import io.loop.data.network.response.CollectionsResponse;
import io.loop.data.network.response.SourcesResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface CollectionService {

  @GET("/api/v1/collections") Observable<CollectionsResponse> getCollections();

  @GET("/api/v1/collections/{collection_id}") Observable<CollectionsResponse> getCollection(
      @Path("collection_id") String id);

  /**
   * This call is form-encoded, and the collection and source ids go as fields named collectionid
   * and sourceid.
   */
  @FormUrlEncoded @POST("/api/v1/source_collections") Observable<CollectionsResponse> addSourceToCollection(
      @Field("collectionid") String id, @Field("sourceid") String sourceId);

  @FormUrlEncoded @POST("/api/v1/collections") Observable<CollectionsResponse> createCollection(
      @Field("name") String name);

  @FormUrlEncoded @POST("/api/v1/source_collections/remove") Observable<CollectionsResponse> removeSourceFromCollection(
      @Field("collectionid") String id, @Field("sourceid") String sourceId);

  /**
   * Returns the raw Response so the caller can read the status code without any body being
   * converted to a model.
   */
  @DELETE("/api/v1/collections/{collection_id}") Observable<Response<ResponseBody>> deleteCollection(
      @Path("collection_id") String id);

  @GET("/api/v1/collections/{collection_id}/sources") Observable<SourcesResponse> getCollectionSources(
      @Path("collection_id") String id);
}
