// Stand-in for Google Maps.
package com.google.android.gms.maps.model;

public class PolylineOptions {
    private int color;
    private float width, zIndex;
    private boolean clickable, geodesic, visible = true;

    /**
     * Discards the points, unlike Google Maps, which appends them to the line.
     */
    public PolylineOptions addAll(Iterable<LatLng> points) { return this; }
    public PolylineOptions color(int value) { color = value; return this; }
    public PolylineOptions width(float value) { width = value; return this; }
    public PolylineOptions zIndex(float value) { zIndex = value; return this; }
    public PolylineOptions clickable(boolean value) { clickable = value; return this; }
    public PolylineOptions geodesic(boolean value) { geodesic = value; return this; }
    public PolylineOptions visible(boolean value) { visible = value; return this; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public float getZIndex() { return zIndex; }
    public boolean isClickable() { return clickable; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isVisible() { return visible; }
}
