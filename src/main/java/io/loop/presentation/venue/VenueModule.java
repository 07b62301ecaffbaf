/*
 * Keeps the VenueDependencies given at construction and hands them out through getVenueApi to
 * VenueModuleProvideFactory.
 */
package io.loop.presentation.venue;

public class VenueModule {

    private final VenueDependencies venueApi;

    public VenueModule(VenueDependencies venueApi) {
        this.venueApi = venueApi;
    }

    VenueDependencies getVenueApi() {
        return venueApi;
    }
}
