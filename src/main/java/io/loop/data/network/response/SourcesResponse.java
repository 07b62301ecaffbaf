/*
 * Holds the venues Gson reads from a response's "sources" array, null when it is absent.
 */
package io.loop.data.network.response;

import io.loop.domain.model.Venue;

import java.util.List;

public class SourcesResponse {

    private List<Venue> sources;

    public List<Venue> getSources() {
        return sources;
    }
}
