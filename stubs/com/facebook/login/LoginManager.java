// Stands in for the Facebook SDK's LoginManager: a sign-in with no Facebook behind it. A login
// reports AccessToken.getCurrentAccessToken() as a success to the registered callback, or a
// cancelled login when there is no token.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

  private static final LoginManager INSTANCE = new LoginManager();
  private FacebookCallback<LoginResult> callback;

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    this.callback = callback;
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    AccessToken token = AccessToken.getCurrentAccessToken();
    if (token == null) {
      callback.onCancel();
    } else {
      callback.onSuccess(new LoginResult(token));
    }
  }
}
