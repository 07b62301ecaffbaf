/*
 * Retrofit endpoints for the user account: fetching the current user, registering, requesting a
 * password reset, changing notification settings and signing in through an OAuth provider.
 */
package io.loop.data.network.service;

import io.loop.data.network.response.UsersResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface UserService {

  /**
   * This GET on /api/v1/users is the one call for which AuthInterceptor sends the token under
   * "Authorization" rather than "X-Authorization".
   */
  @GET("/api/v1/users") Observable<UsersResponse> getUser();

  @FormUrlEncoded @POST("/api/v1/users/password_reset") Observable<UsersResponse> requestPasswordReset(
      @Field("email") String email);

  @FormUrlEncoded @POST("/api/v1/users") Observable<UsersResponse> register(
      @Field("username") String name, @Field("email") String email,
      @Field("password") String password, @Field("verify_password") String verifyPassword);

  /**
   * The enabled flag is sent as an int form field, not a boolean.
   */
  @FormUrlEncoded @POST("/api/v1/users/{userId}") Observable<UsersResponse> updateNotifications(
      @Path("userId") String userId,
      @Field("notifications_enabled") int enabled);

  @FormUrlEncoded @POST("/api/v1/users/oauth") Observable<UsersResponse> oauthLogin(
      @Field("provider") String provider,
      @Field("access_token") String token);
}
