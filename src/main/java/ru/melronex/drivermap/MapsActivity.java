/*
 * Shows a Google map centred on a fixed point and lets the user load one of four GeoJSON datasets
 * whose URLs sit in string resources. A dataset button starts a DownloadGeoJsonFile task, which
 * reads the whole response off the UI thread and parses it into a GeoJsonLayer. onPostExecute then
 * hands the layer to addClusterItems, which turns each Point feature into a MyItem for the shared
 * ClusterManager and draws the layer itself when a feature has another geometry. mMap and
 * mClusterManager are set only in onMapReady, so handlers that use them need the map to be ready
 * first.
 */
package ru.melronex.drivermap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import ru.melronex.drivermap.Model.MyItem;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Camera target both at start-up and for the centre button, always at zoom 13.
     */
    public LatLng moscow = new LatLng(55.7537, 37.6198);
    private GoogleMap mMap;
    private ClusterManager<MyItem> mClusterManager;

    /**
     * Swaps the dataset and reset buttons for the loading indicator, so no second dataset can be
     * requested while a download is running.
     */
    public void hideButtons() {
        this.findViewById(R.id.btnWiFi).setVisibility(View.GONE);
        this.findViewById(R.id.btnLPolice).setVisibility(View.GONE);
        this.findViewById(R.id.btnMFix).setVisibility(View.GONE);
        this.findViewById(R.id.btnES).setVisibility(View.GONE);
        this.findViewById(R.id.btnReset).setVisibility(View.GONE);
        this.findViewById(R.id.buttonLoading).setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the four dataset buttons but keeps reset and loading hidden; used after a reset
     * and after a failed download.
     */
    public void showButtons() {
        this.findViewById(R.id.btnWiFi).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btnLPolice).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btnMFix).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btnES).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btnReset).setVisibility(View.GONE);
        this.findViewById(R.id.buttonLoading).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with the map; until then mMap and mClusterManager are null.
        mapFragment.getMapAsync(this);
    }

    public void onClickCenter(View v) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(moscow, 13));
    }

    /**
     * Each dataset handler passes a string resource id, not a URL. Whether the buttons are hidden
     * before or after execute makes no difference, since onPostExecute cannot run on the UI thread
     * until this handler returns.
     */
    public void onClickWiFi(View v) {
        retrieveFileFromUrlNew(R.string.WiFi_url);
        hideButtons();
    }

    public void onClickLPolice(View v) {
        retrieveFileFromUrlNew(R.string.LPolice_url);
        hideButtons();
    }

    public void onClickMFix(View v) {
        retrieveFileFromUrlNew(R.string.MFix_url);
        hideButtons();
    }

    public void onClickES(View v) {
        hideButtons();
        retrieveFileFromUrlNew(R.string.ES_url);
    }

    /**
     * Clearing the clusterer's items as well as the map keeps the old points from coming back on
     * the next cluster() call.
     */
    public void onClickReset(View v) {
        showButtons();
        mMap.clear();
        mClusterManager.clearItems();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(moscow, 13));

        setUpClusterer();

        // Returning null from getInfoWindow keeps the default window frame and fills it with the
        // view from getInfoContents: a bold centred title over a grey snippet, whose newlines give
        // one row per field.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                Context context = getApplicationContext();

                LinearLayout info = new LinearLayout(context);
                info.setOrientation(LinearLayout.VERTICAL);

                TextView title = new TextView(context);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(null, Typeface.BOLD);
                title.setText(marker.getTitle());

                TextView snippet = new TextView(context);
                snippet.setTextColor(Color.GRAY);
                snippet.setText(marker.getSnippet());

                info.addView(title);
                info.addView(snippet);

                return info;
            }
        });
    }

    /**
     * Features without geometry are skipped. For each Point feature, the Attributes property is
     * parsed as a JSON object and the DatasetId picks which fields fill the title and snippet; any
     * other id keeps the placeholder texts. Every non-Point feature calls addLayerToMap on the
     * whole layer.
     */
    private void addClusterItems(GeoJsonLayer layer) {

        for (GeoJsonFeature feature : layer.getFeatures()) {
            if (feature.hasGeometry()) {
                if (feature.getGeometry().getGeometryType().equals("Point")) {
                    String featureString = feature.toString();
                    String attributes = feature.getProperty("Attributes");
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = (JsonObject) parser.parse(attributes);
                    String title = "Имя";
                    String snippet = "Описание";
                    // A missing or non-numeric DatasetId makes parseInt throw a
                    // NumberFormatException.
                    int datasetId = Integer.parseInt(feature.getProperty("DatasetId"));
                    if (datasetId == 2756) { //WiFi
                        title = jsonObject.get("Name").getAsString();
                        snippet = "Состояние: действует\n"
                                + "Доступ: открытая сеть\n"
                                + "Пароль: null";
                    } else if (datasetId == 674) { //speed bumps
                        title = "Искусственная дорожная неровность";
                        snippet = "Адрес: " + jsonObject.get("Location").getAsString() + "\n" +
                                "Тип: " + jsonObject.get("Material").getAsString();
                    } else if (datasetId == 1051) { //tow-truck lots
                        title = "Эвакуаторная спецстоянка";
                        snippet = "Адрес: " + jsonObject.get("Address").getAsString() + "\n" +
                                "Район: " + jsonObject.get("District").getAsString() + "\n" +
                                "Телефон: (495) 539-54-54\n" +
                                "Как добраться: " + jsonObject.get("Route").getAsString();
                    }
                    // The feature's string form holds the point as "(lat,lng)"
                    int pos1 =  featureString.indexOf('(');
                    int pos2 =  featureString.indexOf(')');
                    // For a string containing "(55.75,37.61)", coordinates becomes "55.75,37.61",
                    // so lat is 55.75 and lng is 37.61; only the first pair of parentheses is
                    // read.
                    String coordinates = featureString.substring(pos1 + 1, pos2);
                    String[] latlong =  coordinates.split(",");
                    double lat = Double.parseDouble(latlong[0]);
                    double lng = Double.parseDouble(latlong[1]);
                    MyItem item = new MyItem(lat, lng, title, snippet);
                    // Items are not drawn here; they appear only when addGeoJsonLayerToMap calls
                    // cluster().
                    mClusterManager.addItem(item);
                } else layer.addLayerToMap();
            }

        }
    }



    /**
     * urlId is the string resource id of the dataset URL.
     */
    private void retrieveFileFromUrlNew(int urlId) {
        // The task runs the download in the background and delivers its result to onPostExecute.
        new DownloadGeoJsonFile().execute(getString(urlId));
    }

    private void retrieveFileFromUrl() {
        new DownloadGeoJsonFile().execute(getString(R.string.ES_url));
    }

    private void addGeoJsonLayerToMap(GeoJsonLayer layer) {
        addClusterItems(layer);
        // cluster() re-renders the markers after all of the layer's points have been added.
        mClusterManager.cluster();
    }

    private void setUpClusterer() {
        // Initialize the manager with the context and the map.
        // (Activity extends context, so we can pass 'this' in the constructor.)
        mClusterManager = new ClusterManager<MyItem>(this, mMap);

        // Idle camera events let the clusterer regroup the markers for the new zoom, and marker
        // clicks are routed through it.
        mMap.setOnCameraIdleListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
    }

    private class DownloadGeoJsonFile extends AsyncTask<String, Void, GeoJsonLayer> {

        /**
         * Lines are joined with no separator, which leaves valid JSON intact because its newlines
         * are only whitespace. A read error or a parse error returns null instead of a layer.
         */
        @Override
        protected GeoJsonLayer doInBackground(String... params) {
            // Open a stream from the URL
            try (InputStream stream = new URL(params[0]).openStream()) {

                String line;
                StringBuilder result = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                while ((line = reader.readLine()) != null) {
                    // Read and save each line of the stream
                    result.append(line);
                }

                // Close the stream
                reader.close();
                stream.close();

                // The layer is bound to mMap but not drawn; addClusterItems decides whether to
                // draw it.
                return new GeoJsonLayer(mMap, new JSONObject(result.toString()));
            } catch (IOException e) {

                return null;

            } catch (JSONException e) {

                return null;
            }
        }

        /**
         * Runs on the UI thread, so it may touch the views and the map.
         */
        @Override
        protected void onPostExecute(GeoJsonLayer layer) {
            // A null layer brings the dataset buttons back.
            if (layer != null) {
                addGeoJsonLayerToMap(layer);
                // On success the dataset buttons stay hidden and only reset is offered, so one
                // dataset is shown at a time until reset.
                MapsActivity.this.findViewById(R.id.buttonLoading).setVisibility(View.GONE);
                MapsActivity.this.findViewById(R.id.btnReset).setVisibility(View.VISIBLE);
            } else showButtons();
        }

    }



}
