/*
 * Pairs each constant with a fixed snake_case string that getValue returns, and caches a Kotlin
 * EnumEntries view of the constants that getEntries hands back.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationType {
    DEEPLINK("deeplink"),
    DIALOG("dialog"),
    JS_ALERT("js_alert"),
    ACTIVITY("activity"),
    BUILD_TYPE("build_type"),
    SECURITY_THREAT_REMOTE_CONFIG("security_threat_remote_config"),
    SECURITY_THREAT_TYPE("security_threat_type"),
    SECURITY_ROOT_SIGNAL("security_root_signal"),
    SECURITY_ROOT_DETAIL("security_root_detail"),
    SECURITY_INSTALLER_PACKAGE("security_installer_package"),
    SECURITY_DISTRIBUTION_CHANNEL("security_distribution_channel"),
    SECURITY_SIGNATURE_SHA256("security_signature_sha256");

    /**
     * Set once by the constructor from the constant's declaration; there is no setter.
     */
    private final String value;

    NavigationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final EnumEntries<NavigationType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built from values() during class initialisation, so the entries keep declaration order, with
     * DEEPLINK first.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
