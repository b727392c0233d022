package com.example.myself.jingangshi;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend's stand-in (stubs/server/server.py) on a free local port, points the app at
 * it, and waits for answers that come back over the network.
 */
public final class StubServer {
    private static Process process;
    private static int shift;

    private StubServer() {
    }

    /** Starts a fresh server (fresh data) and sets the address the app reads when it starts. */
    public static void start() throws Exception {
        stop();
        // Pages of earlier test classes stay subscribed to the default EventBus: a new bus leaves them behind.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        process = new ProcessBuilder("python3", new File("stubs/server/server.py").getAbsolutePath(), "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String[] line = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).readLine().split(" ");
        System.setProperty("jingangshi.base_url", "http://127.0.0.1:" + line[2] + "/");
        shift = Integer.parseInt(line[4]);
    }

    public static void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    /** A date of stubs/server/data.json as the server serves it (moved up to today by the days since it was written). */
    public static String dataDate(String date) {
        return java.time.LocalDate.parse(date).plusDays(shift).toString();
    }

    /** The app's calls still running or queued. */
    public static int inFlight() {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount();
    }

    /** What the stand-in answers to a URL the app built (a download, a page), fetched apart from the app. */
    public static String fetch(String url) throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
