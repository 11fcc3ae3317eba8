/*
 * Static accessors for five named log channels, every one of which returns null, so each caller
 * must check for null before using a channel.
 */
package app.logging;

public abstract class PlaceholderLoggers {
    public static final LogChannel getDefaultLogger() {
        return null;
    }

    public static final LogChannel getDebugLogger() {
        return null;
    }

    public static final LogChannel getReleaseLogger() {
        return null;
    }

    public static final LogChannel getCrashLogger() {
        return null;
    }

    public static final LogChannel getEventLogger() {
        return null;
    }
}
