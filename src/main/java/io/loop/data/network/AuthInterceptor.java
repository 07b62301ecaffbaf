package io.loop.data.network;

import android.text.TextUtils;

import io.loop.domain.UserForm;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session credential to every request. When the credential is empty the request goes out
 * unchanged.
 */
public class AuthInterceptor implements Interceptor {

  private static final String AUTH_HEADER = "Authorization";
  private static final String TOKEN_HEADER = "X-Authorization";
  private final UserForm session;

  public AuthInterceptor(UserForm session) {
    this.session = session;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // The value sent as the token is read from getToken().
    String token = session.getToken();
    // TextUtils.isEmpty treats null and "" alike.
    if (TextUtils.isEmpty(token)) {
      return chain.proceed(chain.request());
    } else {
      Request newRequest;
      Request request = chain.request();
      // Only the GET on the users endpoint sends the token as "Authorization", all others as "X-Authorization".
      boolean isGetUserCall =
          request.method().equals("GET") && request.url().encodedPath().equals("/api/v1/users");
      // Builds a copy of the request, because OkHttp requests are immutable.
      newRequest =
          request.newBuilder().header(isGetUserCall ? AUTH_HEADER : TOKEN_HEADER, token).build();
      return chain.proceed(newRequest);
    }
  }
}
