// Stands in for Google Maps' Marker: keeps the options it was added with.
package com.google.android.gms.maps.model;

public final class Marker {

  private final MarkerOptions options;

  public Marker(MarkerOptions options) {
    this.options = options;
  }

  public LatLng getPosition() {
    return options.position;
  }

  public boolean isVisible() {
    return options.visible;
  }

  public boolean isDraggable() {
    return options.draggable;
  }
}
