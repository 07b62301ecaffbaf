// Stands in for Google Maps' MarkerOptions.
package com.google.android.gms.maps.model;

/**
 * Three options only; Google Maps has more.
 */
public final class MarkerOptions {

  LatLng position;
  boolean visible = true;
  boolean draggable;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions visible(boolean visible) {
    this.visible = visible;
    return this;
  }

  public MarkerOptions draggable(boolean draggable) {
    this.draggable = draggable;
    return this;
  }
}
