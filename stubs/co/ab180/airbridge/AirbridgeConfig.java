// Stand-in for the Airbridge SDK's AirbridgeConfig: the settings the app passes to Airbridge.init.
package co.ab180.airbridge;

public final class AirbridgeConfig {
    public final String appName;
    public final String appToken;
    public final boolean userInfoHashEnabled;
    public final long sessionTimeoutSeconds;
    public final long eventTransmitInterval;
    public final OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;

    private AirbridgeConfig(Builder b) {
        appName = b.appName;
        appToken = b.appToken;
        userInfoHashEnabled = b.userInfoHashEnabled;
        sessionTimeoutSeconds = b.sessionTimeoutSeconds;
        eventTransmitInterval = b.eventTransmitInterval;
        onDeferredDeeplinkReceiveListener = b.onDeferredDeeplinkReceiveListener;
    }

    public static final class Builder {
        private final String appName;
        private final String appToken;
        private boolean userInfoHashEnabled = true;
        private long sessionTimeoutSeconds = 300;
        private long eventTransmitInterval;
        private OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;

        public Builder(String appName, String appToken) {
            this.appName = appName;
            this.appToken = appToken;
        }

        public Builder setUserInfoHashEnabled(boolean enabled) {
            userInfoHashEnabled = enabled;
            return this;
        }

        public Builder setSessionTimeoutSeconds(long seconds) {
            sessionTimeoutSeconds = seconds;
            return this;
        }

        public Builder setEventTransmitInterval(long millis) {
            eventTransmitInterval = millis;
            return this;
        }

        /** The flags below switch features of the Airbridge service, which this build does not have. */
        public Builder setFacebookDeferredAppLinkEnabled(boolean enabled) {
            return this;
        }

        /**
         * Like the setter above, each of these discards its flag, so build() carries none of them,
         * whereas the SDK's config keeps them.
         */
        public Builder setLocationCollectionEnabled(boolean enabled) {
            return this;
        }

        public Builder setErrorLogCollectionEnabled(boolean enabled) {
            return this;
        }

        public Builder setTrackInSessionLifeCycleEventEnabled(boolean enabled) {
            return this;
        }

        public Builder setResetEventBufferEnabled(boolean enabled) {
            return this;
        }

        public Builder setOnDeferredDeeplinkReceiveListener(OnDeferredDeeplinkReceiveListener listener) {
            onDeferredDeeplinkReceiveListener = listener;
            return this;
        }

        public AirbridgeConfig build() {
            return new AirbridgeConfig(this);
        }
    }
}
