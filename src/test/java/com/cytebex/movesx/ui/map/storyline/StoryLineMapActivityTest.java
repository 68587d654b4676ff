/*
 * Tests the day map opened from the story line. A cached story line JSON, built with the string
 * helpers below, is saved for today and the home screen renders it. A place row is then tapped,
 * and the map activity it starts is checked for its polylines, their colours and a camera that
 * fits them. A second test checks that the activity finishes when started without a date.
 */
package com.cytebex.movesx.ui.map.storyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;

import com.cytebex.movesx.AppServerTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The map of the day, opened from a row of the story line. */
public class StoryLineMapActivityTest extends AppServerTest {

    /**
     * JSON builders for one track point, an activity with a fixed start, end, duration and
     * distance, and a place segment. Type and points are spliced in unescaped, so they must
     * already be valid JSON fragments.
     */
    private static String point(double lat, double lon) {
        return "{\"lat\":" + lat + ",\"lon\":" + lon + "}";
    }

    private static String activity(String type, String points) {
        return "{\"activity\":\"" + type + "\",\"startTime\":\"1000\",\"endTime\":\"61000\",\"duration\":\"60\","
                + "\"distance\":500,\"trackPoints\":[" + points + "]}";
    }

    private static String place(double lat, double lon) {
        return "{\"type\":\"place\",\"startTime\":\"1000\",\"endTime\":\"61000\",\"place\":{\"location\":"
                + point(lat, lon) + "}}";
    }

    /**
     * Gets the map through getMapAsync and idles the looper so the callback has run; returns null
     * if it never ran.
     */
    private static GoogleMap map(StoryLineMapActivity page) {
        GoogleMap[] map = new GoogleMap[1];
        page.mMapView.getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void placeRowOpensMapOfTheDayFittedToItsLines() throws Exception {
        // The day's story line is cached twice, as after a second fetch: the later one replaces the
        // first, and the story line shows it without asking.
        String day = new SimpleDateFormat("yyyyMMdd'T'Z").format(new Date());
        StoryLineModel first = new StoryLineModel();
        first.setDate(day);
        first.setTimeStamp(System.currentTimeMillis());
        first.setJson("{\"segments\":[]}");
        new DatabaseHelperFactory().create().saveStoryLine(first);
        StoryLineModel cached = new StoryLineModel();
        cached.setDate(day);
        cached.setTimeStamp(System.currentTimeMillis());
        // The segments are a place, a move holding a 3-point walk and a 2-point ride, then a
        // place, which gives the four lines expected below.
        cached.setJson("{\"segments\":[" + place(48.85, 2.35)
                + ",{\"type\":\"move\",\"startTime\":\"1000\",\"endTime\":\"61000\",\"activities\":["
                + activity("walking", point(48.85, 2.35) + "," + point(48.87, 2.30) + "," + point(48.90, 2.28)) + ","
                + activity("cycling", point(48.90, 2.28) + "," + point(48.80, 2.45)) + "]},"
                + place(48.82, 2.42) + "]}");
        new DatabaseHelperFactory().create().saveStoryLine(cached);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.findViewById(R.id.item_storyline_place_txt_lay) != null);
        home.findViewById(R.id.item_storyline_place_txt_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryLineMapActivity.class.getName(), intent.getComponent().getClassName());

        StoryLineMapActivity page = Robolectric.buildActivity(StoryLineMapActivity.class, intent).setup().get();
        GoogleMap map = map(page);
        // One line per place and per activity; a place takes the colour of the activity before it.
        List<Polyline> lines = map.getPolylines();
        // Line order: first place (1 point), walking (3), cycling (2), last place.
        assertEquals(4, lines.size());
        assertEquals(List.of(new LatLng(48.85, 2.35)), lines.get(0).getPoints());
        assertEquals(3, lines.get(1).getPoints().size());
        assertEquals(List.of(new LatLng(48.90, 2.28), new LatLng(48.80, 2.45)), lines.get(2).getPoints());
        int walking = page.getResources().getColor(R.color.colorMove01);
        int cycling = page.getResources().getColor(R.color.colorMove02);
        // The two colours must differ, or the check that the last place takes the cycling colour
        // would prove nothing.
        assertTrue(walking != cycling);
        assertEquals(walking, lines.get(1).getColor());
        assertEquals(cycling, lines.get(2).getColor());
        assertEquals(cycling, lines.get(3).getColor());

        // The camera shows every point, and the points fill the view in one direction at least.
        Projection projection = map.getProjection();
        // Each point must project inside the view's bounds.
        int width = page.mMapView.getWidth();
        int height = page.mMapView.getHeight();
        List<Point> shown = new ArrayList<>();
        for (Polyline line : lines) {
            for (LatLng latLng : line.getPoints()) {
                Point p = projection.toScreenLocation(latLng);
                assertTrue(p + " in " + width + "x" + height, p.x >= 0 && p.x <= width && p.y >= 0 && p.y <= height);
                shown.add(p);
            }
        }
        int spanX = shown.stream().mapToInt(p -> p.x).max().getAsInt() - shown.stream().mapToInt(p -> p.x).min().getAsInt();
        int spanY = shown.stream().mapToInt(p -> p.y).max().getAsInt() - shown.stream().mapToInt(p -> p.y).min().getAsInt();
        // Fitted, not just contained: the points span more than half the width or half the height,
        // so a camera zoomed far out fails.
        assertTrue(spanX > width / 2 || spanY > height / 2);
    }

    @Test
    public void withoutDateThePageFinishes() {
        // Started with no intent extras, so there is no date to load.
        StoryLineMapActivity page = Robolectric.buildActivity(StoryLineMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
