// Stand-in for the Airbridge SDK's Airbridge entry point (io.airbridge is not on Maven Central).
// Events and the push token are kept in memory; there is no Airbridge server, so tracking links
// cannot be resolved and getDeeplink() reports a failure.
package co.ab180.airbridge;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import co.ab180.airbridge.event.model.SemanticAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Airbridge {
    private static AirbridgeConfig config;
    private static String pushToken;
    private static final List<TrackedEvent> events = new ArrayList<>();

    private Airbridge() {
    }

    public static synchronized void init(Application application, AirbridgeConfig airbridgeConfig) {
        config = airbridgeConfig;
    }

    public static synchronized void registerPushToken(String token) {
        pushToken = token;
    }

    /** The web SDK bridge needs the Airbridge service; the page gets no interface here. */
    public static void setJavascriptInterface(WebView webView, String webToken) {
    }

    public static boolean getDeeplink(Intent intent, AirbridgeCallback<Uri> callback) {
        Uri data = intent == null ? null : intent.getData();
        callback.onFailure(new IllegalStateException(data == null
                ? "The intent carries no link"
                : "Airbridge link resolution is not available: " + data));
        callback.onComplete();
        return data != null;
    }

    public static void trackEvent(String category, String action, String label, Number value,
                                  Map<String, Object> customAttributes, SemanticAttributes semanticAttributes) {
        synchronized (events) {
            events.add(new TrackedEvent(category, action, label, value,
                    customAttributes == null ? null : new HashMap<>(customAttributes), semanticAttributes));
        }
    }

    /** Stand-in only. */
    public static synchronized AirbridgeConfig getConfig() {
        return config;
    }

    /** Stand-in only. */
    public static synchronized String getPushToken() {
        return pushToken;
    }

    /** Stand-in only: the events tracked so far, oldest first. */
    public static List<TrackedEvent> getTrackedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public static final class TrackedEvent {
        public final String category;
        public final String action;
        public final String label;
        public final Number value;
        public final Map<String, Object> customAttributes;
        public final SemanticAttributes semanticAttributes;

        TrackedEvent(String category, String action, String label, Number value,
                     Map<String, Object> customAttributes, SemanticAttributes semanticAttributes) {
            this.category = category;
            this.action = action;
            this.label = label;
            this.value = value;
            this.customAttributes = customAttributes;
            this.semanticAttributes = semanticAttributes;
        }
    }
}
