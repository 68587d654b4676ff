package com.cytebex.movesx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests. The app keeps its singletons in static fields for the life of the
 * process, while Robolectric gives each test a new application in the same process: after each
 * test those fields, the in-memory database, the default event bus and ButterKnife's click guard
 * are reset, so the next test's MainApplication builds them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final String[][] SINGLETONS = {
            {"com.cytebex.movesx.database.SharedPrefHelperFactory", "instance"},
            {"com.cytebex.movesx.database.RealmFactory", "instance"},
            {"com.cytebex.movesx.helper.system.SystemFactoryModel", "instance"},
            {"com.cytebex.movesx.helper.user.UserProfileFactoryModel", "instance"},
            {"com.cytebex.movesx.helper.ad.AdFactoryModel", "instance"},
            {"com.cytebex.movesx.model.footpoint.FootPointModelFactory", "instance"},
            {"com.cytebex.movesx.helper.location.LocationHelper", "helper"},
            {"com.cytebex.movesx.api.interceptor.InterceptorFactory", "authInterceptor"},
            {"com.cytebex.movesx.api.interceptor.InterceptorFactory", "noAuthInterceptor"},
            {"com.cytebex.movesx.ui.keeplive.KeepLiveActivity", "sKeepliveActivity"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
    };

    @After
    public void resetProcessState() throws Exception {
        for (String[] singleton : SINGLETONS) {
            staticField(singleton[0], singleton[1]).set(null, null);
        }
        ((Map<?, ?>) staticField("io.realm.Realm", "stores").get(null)).clear();
        // A bound click left waiting for the main looper would swallow the next test's first click.
        staticField("butterknife.internal.DebouncingOnClickListener", "enabled").setBoolean(null, true);
    }

    private static Field staticField(String className, String name) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Starts a server that answers "{}" to every call and keeps each request, and points the app at
     * it; call it before the application is created (in a @BeforeClass method).
     */
    protected static HttpServer startRecordingServer(List<HttpExchange> requests) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange);
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("movesx.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds, as network replies arrive on it. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }
}
