// Stand-in for Google Maps.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;

public final class CameraUpdateFactory {
    /**
     * Returns a CameraPosition here, unlike Google Maps, which returns a CameraUpdate.
     */
    public static CameraPosition newLatLngZoom(LatLng latLng, float zoom) { return new CameraPosition(latLng, zoom); }
}
