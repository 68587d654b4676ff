/*
 * Tests the older story line activity against a local server shared by the class; the class hooks
 * start and stop it. The first test counts the requests it recorded and checks the one made for
 * today. The second test feeds the adapter directly. The recorded list is static and shared, so
 * the count holds only while no other test in the class sends a request.
 */
package com.cytebex.movesx.ui.storyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.util.DateUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The old story line screen, against a server that records what it is asked. */
public class StoryLineActivityTest extends AppTest {

    /**
     * Server threads write to it while the test thread reads it, hence the copy-on-write list.
     */
    private static final List<HttpExchange> asked = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = startRecordingServer(asked);
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        // The API URL property is cleared along with the server, so later test classes do not see
        // it.
        System.clearProperty("movesx.api.url");
    }

    @Test
    public void showsLoadingWhileTodayIsRequested() throws Exception {
        // Started without idling the main looper, so the reply is not handled yet.
        StoryLineActivity activity = Robolectric.buildActivity(StoryLineActivity.class)
                .create().start().postCreate(null).resume().get();
        assertTrue(activity.isViewSetup());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The dialog closing marks the reply as handled; only then is the request list checked.
        await(() -> !loading.isShowing());
        assertEquals(1, asked.size());
        assertEquals("/storylines", asked.get(0).getRequestURI().getPath());
        assertEquals("date=" + DateUtils.getDateFormate(new Date(), "yyyyMMdd'T'Z"), asked.get(0).getRequestURI().getQuery());
    }

    @Test
    public void moveRowShowsItsDistanceInKilometres() {
        // Not started, so no request joins those the test above counts.
        StoryLineActivity activity = Robolectric.buildActivity(StoryLineActivity.class).create().visible().get();
        StoryLineSegmentModel move = new StoryLineSegmentModel();
        move.setType("move");
        move.setActivity("walking");
        move.setStartTime("0");
        move.setEndTime("600000");
        move.setDistance(1500);
        activity.setStoryLineAdapter("2020-01-15", Collections.singletonList(move));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(3);
        // 600000 ms is 10 minutes and 1500 m is 1.5 km; the single move row sits at adapter
        // position 3.
        assertEquals("10 分钟 / 1.5 公里", ((TextView) row.itemView.findViewById(R.id.item_storyline_move_desc)).getText().toString());
    }
}
