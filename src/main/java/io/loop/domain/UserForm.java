package io.loop.domain;

/**
 * The stored session: the auth token, the current user id and whether the walkthrough was shown.
 */
public interface UserForm {
    /** Stores the auth token. */
    void setUsername(String username);
    /** Returns the auth token. */
    String getEmail();
    /** Clears the auth token. */
    void clearErrors();
    /** Stores the current user id. */
    void setEmail(String email);
    /** Returns the current user id. */
    String getUsername();
    /** Clears the current user id. */
    void submit();
    /** Whether a token and a user id are both stored. */
    boolean isEmailValid();
    /** Whether the walkthrough was shown. */
    boolean isUsernameValid();
    /** Marks the walkthrough as shown. */
    void showError();
}
