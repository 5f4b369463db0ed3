package com.example.kirin;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The backend stand-in for tests: one server per test JVM, the app's base URLs pointed at it. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = new StubServer(new File("stubs/server/data")).start(0);
            }
            System.setProperty("kirin.server", server.host() + "/");
            // ButterKnife re-enables clicks by a post that a test's end can drop; start each test enabled.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            server.clear();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s; requests: " + requests());
    }

    public static List<StubServer.Recorded> requests() {
        return server.requests();
    }

    /** The last request whose path ends with the suffix, or null. */
    public static StubServer.Recorded last(String pathSuffix) {
        List<StubServer.Recorded> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathSuffix)) return all.get(i);
        }
        return null;
    }

    /** Answers the path (by suffix) with this JSON, or 404 for null, until the next start(). */
    public static void answer(String pathSuffix, String json) {
        server.answer(pathSuffix, json);
    }

    public static void clear() {
        server.clear();
    }
}
