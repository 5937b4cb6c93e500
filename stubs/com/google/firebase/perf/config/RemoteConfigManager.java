// Stand-in for Firebase Performance's remote config manager (firebase-perf is not served): keeps whether remote config was activated.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private volatile boolean activated;

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    /** Called when a remote config fetch finished: records whether new values were activated. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.activated = Boolean.TRUE.equals(activated);
    }

    public boolean isActivated() {
        return activated;
    }
}
