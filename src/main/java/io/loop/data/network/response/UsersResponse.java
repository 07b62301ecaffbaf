/*
 * Holds the users Gson reads from a response's "users" array, or null otherwise.
 */
package io.loop.data.network.response;

import io.loop.domain.model.User;

import java.util.List;

public class UsersResponse {

    private List<User> users;

    public List<User> getUsers() {
        return users;
    }
}
