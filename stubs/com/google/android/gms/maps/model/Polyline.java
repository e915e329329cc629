// Stand-in for Google Maps.
package com.google.android.gms.maps.model;

public class Polyline {
    public void setClickable(boolean clickable) {}
}
