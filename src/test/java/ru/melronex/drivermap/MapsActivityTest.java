/*
 * Runs MapsActivity under Robolectric on the stubbed map and checks what the screen shows. A local
 * HTTP server on port 18080 answers every path with the set.json resource, with status 200 only
 * for the path held in path and 500 for any other. open builds the activity and waits for the map.
 * screen then folds three things into one string that is compared against OPEN: whether each of
 * the first seven buttons is shown, the camera, and the count of drawn shapes.
 */
package ru.melronex.drivermap;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.*;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * The first five of seven buttons are shown, the camera target prints as the LatLng stub
     * formats it at zoom 13, and no shapes are drawn.
     */
    static final String OPEN = "1111100 lat/lng: (55.7537,37.6198) 13.0 0";
    /**
     * Volatile because the test thread sets it and the server thread reads it.
     */
    static volatile String path;
    MapsActivity app;
    GoogleMap map;
    ViewGroup buttons;

    /** The open-data portal: set.json at one path. */
    @BeforeClass
    public static void servePortal() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(18080), 0);
        server.createContext("/", exchange -> {
            // A wrong path still gets the body, so the app must fail on the 500 status itself; a
            // length of 0 sends the body chunked.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals(path) ? 200 : 500, 0);
            exchange.getResponseBody().write(MapsActivityTest.class.getResourceAsStream("/set.json").readAllBytes());
            exchange.close();
        });
        server.start();
    }

    @Before
    public void open() {
        app = Robolectric.buildActivity(MapsActivity.class).setup().get();
        ((SupportMapFragment) app.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // getMapAsync only posts the callback to the main looper, so the looper must run before
        // map is set.
        idleUntil(() -> map != null);
        buttons = (ViewGroup) app.findViewById(R.id.btnWiFi).getParent();
    }

    /** Buttons shown, top down; camera; shapes drawn. */
    String screen() {
        String screen = "";
        for (int i = 0; i < 7; i++) screen += buttons.getChildAt(i).isShown() ? 1 : 0;
        CameraPosition camera = map.getCameraPosition();
        return screen + " " + camera.target + " " + camera.zoom + " " + map.getDrawn().size();
    }

    void idleUntil(java.util.function.BooleanSupplier done) {
        // After 9 seconds it gives up silently, which leaves the next assertion to fail.
        long end = System.currentTimeMillis() + 9000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    @Test
    public void opensOnMoscowAndCentreComesBackThere() {
        assertEquals(OPEN, screen());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 5));
        buttons.getChildAt(0).performClick();
        assertEquals(OPEN, screen());
    }

    @Test
    public void eachDatasetButtonDrawsItsSetUntilReset() {
        String[] paths = {"/wifi", "/lpolice", "/mfix", "/es"};
        for (int i = 0; i < 4; i++) {
            path = paths[i];
            // Button i+1 loads paths[i], and 4-i never equals i+1, so this request misses path and
            // gets a 500.
            buttons.getChildAt(4 - i).performClick(); // not served: fails
            idleUntil(() -> !buttons.getChildAt(6).isShown());
            assertEquals(OPEN, screen());
            buttons.getChildAt(i + 1).performClick();
            assertTrue(screen().startsWith("1000001"));
            idleUntil(() -> map.getDrawn().size() > 8);
            String texts = screen() + map.getDrawn();
            for (Object shape : map.getDrawn())
                if (shape instanceof Marker && ((Marker) shape).getTitle() != null) {
                    ViewGroup window = (ViewGroup) map.tap((Marker) shape);
                    texts += "\n" + ((TextView) window.getChildAt(0)).getText() + ": "
                            + ((TextView) window.getChildAt(1)).getText();
                }
            for (String text : new String[] {"1000010", "Polyline", "\nW: Состояние: действует",
                    "\nИскусственная дорожная неровность: Адрес: L\nТип: M", "\nИмя: Описание",
                    "\nЭвакуаторная спецстоянка: Адрес: A\nРайон: D\nТелефон: (495) 539-54-54\nКак добраться: R"})
                assertTrue(texts, texts.contains(text));
            buttons.getChildAt(5).performClick();
            assertEquals(OPEN, screen());
        }
    }
}
