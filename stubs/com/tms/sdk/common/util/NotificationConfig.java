// Stand-in for the TMS push SDK's NotificationConfig: how push notifications are shown and what a
// click opens (an activity or a receiver, started with the given action).
package com.tms.sdk.common.util;

public final class NotificationConfig {
    public final String clickAction;
    public final Class<?> clickActivity;
    public final Class<?> clickReceiver;
    public final boolean expandable;
    public final String expandGuide;
    public final boolean ring;
    public final boolean vibrate;
    public final boolean groupable;
    public final boolean stackable;
    public final boolean wakeLockScreen;
    public final String channelName;
    public final String channelDescription;

    private NotificationConfig(Builder b) {
        clickAction = b.clickAction;
        clickActivity = b.clickActivity;
        clickReceiver = b.clickReceiver;
        expandable = b.expandable;
        expandGuide = b.expandGuide;
        ring = b.ring;
        vibrate = b.vibrate;
        groupable = b.groupable;
        stackable = b.stackable;
        wakeLockScreen = b.wakeLockScreen;
        channelName = b.channelName;
        channelDescription = b.channelDescription;
    }

    public static final class Builder {
        private String clickAction;
        private Class<?> clickActivity;
        private Class<?> clickReceiver;
        private boolean expandable;
        private String expandGuide;
        private boolean ring;
        private boolean vibrate;
        private boolean groupable;
        private boolean stackable;
        private boolean wakeLockScreen;
        private String channelName;
        private String channelDescription;

        public Builder setActivityToMoveWhenClick(String action, Class<?> activity) {
            clickAction = action;
            clickActivity = activity;
            return this;
        }

        public Builder setClickListener(String action, Class<?> receiver) {
            clickAction = action;
            clickReceiver = receiver;
            return this;
        }

        public Builder setExpandable(boolean expandable, String guide) {
            this.expandable = expandable;
            this.expandGuide = guide;
            return this;
        }

        public Builder setRing(boolean ring) {
            this.ring = ring;
            return this;
        }

        public Builder setVibrate(boolean vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        public Builder setGroupable(boolean groupable) {
            this.groupable = groupable;
            return this;
        }

        public Builder setStackable(boolean stackable) {
            this.stackable = stackable;
            return this;
        }

        public Builder setWakeLockScreen(boolean wakeLockScreen) {
            this.wakeLockScreen = wakeLockScreen;
            return this;
        }

        public Builder setChannelName(String name) {
            channelName = name;
            return this;
        }

        public Builder setChannelDescription(String description) {
            channelDescription = description;
            return this;
        }

        public NotificationConfig create() {
            return new NotificationConfig(this);
        }
    }
}
