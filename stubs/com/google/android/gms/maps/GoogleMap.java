// Stands in for Google Maps' GoogleMap: draws nothing, keeps the camera and markers it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

  public CameraUpdate camera;
  public final List<Marker> markers = new ArrayList<>();

  public void moveCamera(CameraUpdate update) {
    camera = update;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options);
    markers.add(marker);
    return marker;
  }
}
