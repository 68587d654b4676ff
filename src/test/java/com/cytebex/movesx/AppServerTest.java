package com.cytebex.movesx;

import appserver.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the tests that run against the server stand-in, started once for each test class. */
public abstract class AppServerTest extends AppTest {

    protected static AppServer server;

    @BeforeClass
    public static void startAppServer() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void stopAppServer() {
        server.stop();
    }

    /** Starts the server stand-in on a free port and points the app at it. */
    protected static AppServer startServer() throws Exception {
        AppServer server = AppServer.start(0);
        System.setProperty("movesx.api.url", server.getBaseUrl());
        return server;
    }
}
