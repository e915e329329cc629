// Stand-in for Google Maps.
package com.google.android.gms.maps.model;

public class Polygon {
    public void setClickable(boolean clickable) {}
}
