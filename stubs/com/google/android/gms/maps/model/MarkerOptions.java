// Stand-in for Google Maps.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    private BitmapDescriptor icon;
    /**
     * Both anchors default to 0 here, unlike Google Maps, where the marker anchor defaults to
     * (0.5, 1) and the info window anchor to (0.5, 0).
     */
    private float alpha = 1, anchorU, anchorV, infoWindowAnchorU, infoWindowAnchorV, rotation;
    private boolean draggable, flat, visible = true;

    public MarkerOptions position(LatLng latLng) { position = latLng; return this; }
    public MarkerOptions title(String text) { title = text; return this; }
    public MarkerOptions snippet(String text) { snippet = text; return this; }
    public MarkerOptions icon(BitmapDescriptor bitmap) { icon = bitmap; return this; }
    public MarkerOptions alpha(float value) { alpha = value; return this; }
    public MarkerOptions rotation(float value) { rotation = value; return this; }
    public MarkerOptions draggable(boolean value) { draggable = value; return this; }
    public MarkerOptions flat(boolean value) { flat = value; return this; }
    public MarkerOptions visible(boolean value) { visible = value; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions infoWindowAnchor(float u, float v) { infoWindowAnchorU = u; infoWindowAnchorV = v; return this; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAlpha() { return alpha; }
    public float getRotation() { return rotation; }
    public boolean isDraggable() { return draggable; }
    public boolean isFlat() { return flat; }
    public boolean isVisible() { return visible; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getInfoWindowAnchorU() { return infoWindowAnchorU; }
    public float getInfoWindowAnchorV() { return infoWindowAnchorV; }
}
