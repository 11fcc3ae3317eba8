package app.lifecycle;

import app.log2.Logger;

public final class ComposeViewDetector {

    public static final ComposeViewDetector INSTANCE = new ComposeViewDetector();

    // Default-argument bridge: bit 0 of mask set means the logger was omitted
    public static boolean isComposeView$default(ComposeViewDetector detector, Logger logger, int mask, Object marker) {
        return detector.isComposeView((mask & 1) != 0 ? null : logger);
    }

    // True only when both the Compose owner class and the Compose view locator class are present
    public boolean isComposeView(Logger logger) {
        // Owner is checked first. Because of &&, the locator class is looked up only when Owner is
        // present. A null logger is passed through as is.
        return ClassPresenceChecker.INSTANCE.isPresent("androidx.compose.ui.node.Owner", logger) &&
               ClassPresenceChecker.INSTANCE.isPresent("com.amplitude.android.internal.locators.ComposeViewTargetLocator", logger);
    }
}
