// Stand-in for Google Maps: it keeps what is drawn on it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.*;

import java.util.*;

public class GoogleMap {
    private final List<Object> drawn = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;

    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); View getInfoContents(Marker marker); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener {}
    public interface OnMarkerDragListener {}
    public interface OnPolylineClickListener {}
    public interface OnPolygonClickListener {}

    /**
     * Takes a CameraPosition and fires the idle listener after each move, unlike Google Maps,
     * which takes a CameraUpdate.
     */
    public void moveCamera(CameraPosition position) {
        cameraPosition = position;
        new Handler(Looper.getMainLooper()).post(() -> onCameraIdleListener.onCameraIdle());
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public Projection getProjection() {
        LatLng target = cameraPosition.target;
        // Spans one degree each way around the target whatever the zoom, unlike Google Maps, where
        // the region follows the zoom and the view size.
        return new Projection(new VisibleRegion(new LatLngBounds(new LatLng(target.latitude - 1, target.longitude - 1),
                new LatLng(target.latitude + 1, target.longitude + 1))));
    }

    public Marker addMarker(MarkerOptions options) { return draw(new Marker(drawn, options)); }
    public Polyline addPolyline(PolylineOptions options) { return draw(new Polyline()); }
    public Polygon addPolygon(PolygonOptions options) { return draw(new Polygon()); }

    private <T> T draw(T shape) { drawn.add(shape); return shape; }

    public void clear() { drawn.clear(); }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }

    // The screen: what is drawn; a tap on a marker.
    public List<Object> getDrawn() { return drawn; }

    public View tap(Marker marker) {
        if (onMarkerClickListener.onMarkerClick(marker)) return null;
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }
}
