// Stand-in for Firebase Crashlytics (firebase-crashlytics is not served): keeps the custom keys,
// user id and recorded exceptions in memory, where they can be read back.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new HashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private final List<String> logMessages = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) recordedExceptions.add(throwable);
    }

    /** Breadcrumb messages, kept in order with the recorded exceptions. */
    public synchronized void log(String message) {
        if (message != null) logMessages.add(message);
    }

    /** Stand-in only. */
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new HashMap<>(customKeys));
    }

    /** Stand-in only. */
    public synchronized String getUserId() {
        return userId;
    }

    /** Stand-in only: the exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }
}
