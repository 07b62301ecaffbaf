// Stands in for the Facebook SDK's AccessToken. The current token is the one a test set with
// setCurrentAccessToken, else the system property loop.facebook.token, else none.
package com.facebook;

public class AccessToken {

  private static AccessToken current;
  private final String token;

  public AccessToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public static AccessToken getCurrentAccessToken() {
    String token = System.getProperty("loop.facebook.token", "");
    // Unlike the SDK, a token set through setCurrentAccessToken wins, and otherwise a token is
    // built from the loop.facebook.token system property.
    return current != null || token.isEmpty() ? current : new AccessToken(token);
  }

  public static void setCurrentAccessToken(AccessToken accessToken) {
    current = accessToken;
  }
}
