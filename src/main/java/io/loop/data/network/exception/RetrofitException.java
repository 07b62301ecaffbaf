package io.loop.data.network.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Any failed call. Only an HTTP error keeps the response, so only it has an error body to read.
 */
public class RetrofitException extends RuntimeException {

    private final Response<?> response;
    private final Retrofit retrofit;

    private RetrofitException(String message, Throwable cause, Response<?> response,
            Retrofit retrofit) {
        super(message, cause);
        this.response = response;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // The message is code, reason and URL, e.g. "404 Not Found " followed by the URL. No cause
        // is set.
        return new RetrofitException(response.code() + " " + response.message() + " " + url, null,
                response, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        // Response and retrofit stay null for network and unexpected errors, so parseErrorBody
        // throws for them.
        return new RetrofitException(exception.getMessage(), exception, null, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception, null, null);
    }

    public Response<?> getResponse() {
        return response;
    }

    /**
     * Converts the HTTP error body to the given type. An error without a response throws an
     * IOException, as an unreadable body does.
     */
    public <T> T parseErrorBody(Class<T> type) throws IOException {
        if (response == null) {
            // This exception is attached as the cause, so the original failure stays visible.
            throw new IOException("No error body", this);
        }
        // httpError sets response and retrofit together, while the other factories leave both
        // null.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
