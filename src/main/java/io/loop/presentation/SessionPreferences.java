/*
 * Keeps session state in the application's default shared preferences: a token, the current user
 * id and a walkthrough-shown flag. Each getter reads the preferences again, and each setter writes
 * with commit, which blocks until the write finishes. The clear methods pass null, which
 * SharedPreferences treats as removing the key.
 */
package io.loop.presentation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.loop.domain.UserForm;

public class SessionPreferences implements UserForm {

  private final Context context;

  public SessionPreferences(Application application) {
    // Holding the Application instead of an Activity keeps this context valid for as long as the
    // process runs.
    context = application;
  }

  public SharedPreferences getPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return getPreferences().getBoolean(key, defaultValue);
  }

  public void putBoolean(String key, boolean value) {
    // commit writes synchronously; the success flag it returns is ignored.
    getPreferences().edit().putBoolean(key, value).commit();
  }

  public String getString(String key, String defaultValue) {
    return getPreferences().getString(key, defaultValue);
  }

  public void putString(String key, String value) {
    getPreferences().edit().putString(key, value).commit();
  }

  @Override
  public void setToken(String token) {
    putString("TOKEN", token);
  }

  @Override
  public String getToken() {
    // Reads the key that setToken writes, and clearToken erases it.
    return getString("TOKEN", null);
  }

  @Override
  public void clearToken() {
    putString("TOKEN", null);
  }

  @Override
  public void setUserId(String userId) {
    putString("CURRENT_USER_ID", userId);
  }

  @Override
  public String getUserId() {
    return getString("CURRENT_USER_ID", null);
  }

  @Override
  public boolean isLoggedIn() {
    // Both values must be non-empty; for example, a user id of "u1" with no token gives false.
    return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
  }

  @Override
  public boolean isWalkthroughShown() {
    // Becomes true only once setWalkthroughShown has run and stays true after that.
    return getBoolean("WALKTHROUGH_SHOWN", false);
  }

  @Override
  public void setWalkthroughShown() {
    putBoolean("WALKTHROUGH_SHOWN", true);
  }

  @Override
  public void clearUserId() {
    // Clearing only the user id is already enough to make isLoggedIn return false.
    putString("CURRENT_USER_ID", null);
  }

}
