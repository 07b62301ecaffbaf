/*
 * Holds the signed-in user's fields. Through CheckableItem its key is the id and its checked state
 * is the notifications flag, so generic checkable code can toggle notifications. It defines no
 * equals, so it is compared by identity.
 */
package io.loop.domain.model;

import io.loop.domain.repository.CheckableRepository;

/**
 * The signed-in user; its checked state is whether notifications are enabled.
 */
public class User implements CheckableRepository.CheckableItem<String> {
    private String id;
    private String email;
    /**
     * The user object's own token copy, separate from the session token that UserForm stores.
     */
    private String token;
    private String username;
    private boolean notificationsEnabled;

    @Override
    public String getKey() { return id; }
    /**
     * Checked state and isNotificationsEnabled read the same field, so setChecked and
     * setNotificationsEnabled are interchangeable.
     */
    @Override
    public boolean isChecked() { return notificationsEnabled; }
    @Override
    public void setChecked(boolean checked) { notificationsEnabled = checked; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public boolean isNotificationsEnabled() { return notificationsEnabled; }
    public void setNotificationsEnabled(boolean notificationsEnabled) { this.notificationsEnabled = notificationsEnabled; }
}
