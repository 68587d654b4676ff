/*
 * Checks the headers on calls made through FootPointModelFactory's story-line request. A recording
 * server is started once for the class, and each round of the loop does four things in order: it
 * stores a token in the user profile, makes one call, runs the main looper until that call's reply
 * arrives, and reads the matching recorded request by its index. The expected Authorization header
 * comes from that round's token, and the User-Agent from the device build fields.
 */
package com.cytebex.movesx.api.interceptor;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.model.footpoint.FootPointModelFactory;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The headers every server call carries, seen by a server that records them. */
public class AuthInterceptorTest extends AppTest {

    /**
     * A CopyOnWriteArrayList, because the server's handler thread adds exchanges while the test
     * thread reads them.
     */
    private static final List<HttpExchange> received = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    @BeforeClass
    public static void start() throws Exception {
        // This must happen in @BeforeClass so the API URL property is set before the test's
        // application builds its client.
        server = startRecordingServer(received);
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        // Clearing the property keeps later test classes from sending calls to this stopped port.
        System.clearProperty("movesx.api.url");
    }

    @Test
    public void callsCarryTheUserAgentAndTheLatestToken() throws Exception {
        // For example, brand "x", model "y" and release "10" would give "Move X / 1.2 (x y;
        // Android10)".
        String userAgent = String.format("Move X / 1.2 (%s %s; Android%s)", Build.BRAND, Build.MODEL, Build.VERSION.RELEASE);
        List<StoryLineResponse> replies = new CopyOnWriteArrayList<>();
        String[] tokens = {"token-1", "token-2"};
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            // The number of replies expected after this round: 1, then 2.
            int calls = i + 1;
            // The login keeps its token in the user profile; the next call sends it.
            new UserProfileFactoryModel().getInstance().setToken(token);
            new FootPointModelFactory().getInstance().getStoryLine("20200115T+0000",
                    new ApiRequestCallback<StoryLineResponse>() {
                        @Override
                        public void onRequestSuccess(StoryLineResponse result) {
                            replies.add(result);
                        }

                        @Override
                        public void onRequestFail() {
                        }
                    });
            // The handler records the exchange before it answers, so once this round's reply is
            // counted, received.get(i) holds this round's request.
            await(() -> replies.size() == calls);
            Headers headers = received.get(i).getRequestHeaders();
            // The second round must carry token-2, so the header is read on each call, not kept
            // from the first one.
            assertEquals("Bearer " + token, headers.getFirst("Authorization"));
            assertEquals(userAgent, headers.getFirst("User-Agent"));
        }
    }
}
