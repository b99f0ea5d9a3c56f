/*
 * Stand-in for the analytics tracker service (not rebuilt): every call logs its event under the
 * tag "Tracker", nothing is sent anywhere.
 */
package Analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    private void log(String event, Object properties) {
        Log.i("Tracker", event + " " + properties);
    }

    public void trackEvent(String event, Map<String, Object> properties, Object extra) {
        log(event, properties);
    }

    public void onEvent(String event, Map<String, Object> properties, Object extra) {
        log(event, properties);
    }

    public void track(String event, Map<String, Object> properties, Object extra) {
        log(event, properties);
    }

    public void trackError(String event, Map<String, Object> properties, Object extra) {
        log(event, properties);
    }

    public void trackGuideClick(int page, int button) {
        log("guide_click", page + ":" + button);
    }

    public void trackPageJump(int page) {
        log("page_jump", page);
    }

    public void trackPage(int page) {
        log("page", page);
    }

    public void setSource(int source) {
        log("source", source);
    }

    public void trackShow(String name) {
        log("show", name);
    }

    public void trackClick(String name, String button) {
        log("click", name + ":" + button);
    }

    public void trackClick(int button) {
        log("click", button);
    }
}
