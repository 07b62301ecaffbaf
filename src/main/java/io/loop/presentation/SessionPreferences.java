package io.loop.presentation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.loop.domain.UserForm;

/**
 * Backs UserForm with default shared preferences; every write uses commit, so it is synchronous.
 */
public class SessionPreferences implements UserForm {

  private final Context context;

  public SessionPreferences(Application application) {
    context = application;
  }

  public SharedPreferences getPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return getPreferences().getBoolean(key, defaultValue);
  }

  public void putBoolean(String key, boolean value) {
    getPreferences().edit().putBoolean(key, value).commit();
  }

  public String getString(String key, String defaultValue) {
    return getPreferences().getString(key, defaultValue);
  }

  public void putString(String key, String value) {
    getPreferences().edit().putString(key, value).commit();
  }

  @Override
  public void setUsername(String username) {
    putString("TOKEN", username);
  }

  @Override
  public String getEmail() {
    // Reads the key that setUsername writes, and clearErrors erases it.
    return getString("TOKEN", null);
  }

  @Override
  public void clearErrors() {
    putString("TOKEN", null);
  }

  @Override
  public void setEmail(String email) {
    putString("CURRENT_USER_ID", email);
  }

  @Override
  public String getUsername() {
    return getString("CURRENT_USER_ID", null);
  }

  @Override
  public boolean isEmailValid() {
    // Both stored strings must be non-empty; a null value counts as empty.
    return !TextUtils.isEmpty(getUsername()) && !TextUtils.isEmpty(getEmail());
  }

  @Override
  public boolean isUsernameValid() {
    // Becomes true only once showError has run and stays true after that.
    return getBoolean("WALKTHROUGH_SHOWN", false);
  }

  @Override
  public void showError() {
    putBoolean("WALKTHROUGH_SHOWN", true);
  }

  @Override
  public void submit() {
    putString("CURRENT_USER_ID", null);
  }

}
