package com.cytebex.movesx.ui.storyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.util.DateUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J16: the old story line screen, against a server that records what it is asked. */
public class StoryLineActivityTest extends AppTest {

    private static final List<URI> asked = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI());
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("movesx.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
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

        await(() -> !loading.isShowing());
        assertEquals(1, asked.size());
        assertEquals("/storylines", asked.get(0).getPath());
        assertEquals("date=" + DateUtils.getDateFormate(new Date(), "yyyyMMdd'T'Z"), asked.get(0).getQuery());
    }
}
