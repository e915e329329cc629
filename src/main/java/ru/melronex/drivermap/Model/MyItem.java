/*
 * Holds one point for the map clustering library: the constructor builds the LatLng once from
 * latitude and longitude, and the getters return that fixed position, title and snippet.
 */
package ru.melronex.drivermap.Model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyItem implements ClusterItem {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;

    public MyItem(double lat, double lng, String title, String snippet) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }

    @Override public LatLng getPosition() { return mPosition; }
    @Override public String getTitle() { return mTitle; }
    @Override public String getSnippet() { return mSnippet; }
}
