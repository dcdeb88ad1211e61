package com.zentazo.xy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.stub.BackendServer;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Shared test helper: the backend stand-in on 127.0.0.1, a logged-in user, main-looper idling.
 * Call backend() in a static init, @BeforeClass or at the test's start: the app reads xy.api.base on
 * its first request.
 */
public final class TestHelper {

    /** Password of the users login() creates. */
    public static final String PASSWORD = "secret1";

    private static BackendServer server;
    private static final AtomicInteger MOBILES = new AtomicInteger();

    private TestHelper() {
    }

    /** Starts the stand-in once (per Robolectric sandbox) and points xy.api.base at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(BookApi.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Registers a fresh user through the server's own call, stores its token; returns the mobile. */
    public static String login() {
        String mobile = String.format("1700%07d", MOBILES.incrementAndGet());
        UserManager.getInstance().setToken(backend().createUser(mobile, PASSWORD));
        return mobile;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then idles (ButterKnife's debounce lets the next tap through after a loop). */
    public static void click(android.view.View view) {
        view.performClick();
        idle();
    }

    /** The text of the activity's TextView with that id. */
    public static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under root, in layout order, one per line. */
    public static String texts(android.view.View root) {
        StringBuilder sb = new StringBuilder();
        if (root.isShown() && root instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) root).getText()).append('\n');
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(texts(group.getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * A recording View of that contract for presenter tests: each call that arrives on the main
     * looper is put in calls under its method name with its arguments (the last call of a name wins).
     */
    @SuppressWarnings("unchecked")
    public static <V> V recorder(Class<V> view, java.util.Map<String, Object[]> calls) {
        return (V) java.lang.reflect.Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
                    }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        calls.put(method.getName(), args == null ? new Object[0] : args);
                    }
                    return null;
                });
    }

    /** Idles the main looper until the condition holds; fails after about 15 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("condition not met within 15 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
