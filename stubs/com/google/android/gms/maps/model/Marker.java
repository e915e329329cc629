// Stand-in for Google Maps.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Object> map;
    private final MarkerOptions options;

    public Marker(List<Object> map, MarkerOptions options) { this.map = map; this.options = options; }

    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public LatLng getPosition() { return options.position; }
    /**
     * Changes the MarkerOptions passed to addMarker, which Google Maps markers never do.
     */
    public void setPosition(LatLng latLng) { options.position = latLng; }
    public void remove() { map.remove(this); }
}
