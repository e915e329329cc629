// Stand-in for Google Maps.
package com.google.android.gms.maps.model;

public class PolygonOptions {
    private int fillColor, strokeColor;
    private float strokeWidth, zIndex;
    private boolean geodesic, visible = true;

    /**
     * Discards the points, unlike Google Maps, which adds them to the outline; addHole likewise
     * keeps no hole.
     */
    public PolygonOptions addAll(Iterable<LatLng> points) { return this; }
    public PolygonOptions addHole(Iterable<LatLng> points) { return this; }
    public PolygonOptions fillColor(int value) { fillColor = value; return this; }
    public PolygonOptions strokeColor(int value) { strokeColor = value; return this; }
    public PolygonOptions strokeWidth(float value) { strokeWidth = value; return this; }
    public PolygonOptions zIndex(float value) { zIndex = value; return this; }
    public PolygonOptions geodesic(boolean value) { geodesic = value; return this; }
    public PolygonOptions visible(boolean value) { visible = value; return this; }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public float getZIndex() { return zIndex; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isVisible() { return visible; }
}
