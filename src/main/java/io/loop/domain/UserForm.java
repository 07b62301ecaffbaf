package io.loop.domain;

/**
 * The stored session: the auth token, the current user id and whether the walkthrough was shown.
 */
public interface UserForm {
    /** Stores the auth token. */
    void setToken(String token);
    /** Returns the auth token. */
    String getToken();
    /** Clears the auth token. */
    void clearToken();
    /** Stores the current user id. */
    void setUserId(String userId);
    /** Returns the current user id. */
    String getUserId();
    /** Clears the current user id. */
    void clearUserId();
    /** Whether a token and a user id are both stored. */
    boolean isLoggedIn();
    /** Whether the walkthrough was shown. */
    boolean isWalkthroughShown();
    /** Marks the walkthrough as shown. */
    void setWalkthroughShown();
}
