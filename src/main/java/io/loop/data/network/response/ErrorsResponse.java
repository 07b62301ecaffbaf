package io.loop.data.network.response;

import java.util.List;

/**
 * Body of a failed request: the server's messages, the first one meant for the user.
 */
public class ErrorsResponse {

    /**
     * May be null or empty, so check before reading errors.get(0).
     */
    public List<Error> errors;

    public static class Error {

        public String message;
    }
}
