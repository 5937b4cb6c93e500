// Stand-in for the AppMetrica SDK (not served): records activation, events and profiles in memory and the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    /** One reported event: its name and parameters (empty when none were given). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> params;

        Event(String name, Map<String, ?> params) {
            this.name = name;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }
    }

    private static volatile YandexMetricaConfig config;
    private static volatile boolean activityAutoTracking;
    private static volatile String userProfileId;
    /**
     * Events stay in this list so getReportedEvents can read them back, while the AppMetrica SDK
     * sends events to its server and has no call that lists them.
     */
    private static final List<Event> events = new ArrayList<>();
    private static final List<UserProfile> profiles = new ArrayList<>();

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig activationConfig) {
        config = activationConfig;
        Log.i(TAG, "activated, first activation as update: " + activationConfig.firstActivationAsUpdate);
    }

    public static void enableActivityAutoTracking(Application application) {
        checkActivated();
        activityAutoTracking = true;
    }

    public static void reportEvent(String name) {
        reportEvent(name, Collections.<String, Object>emptyMap());
    }

    public static void reportEvent(String name, Map<String, ?> params) {
        checkActivated();
        Event event = new Event(name, params);
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "event " + name + " " + event.params);
    }

    public static void setUserProfileID(String id) {
        checkActivated();
        userProfileId = id;
    }

    public static void reportUserProfile(UserProfile profile) {
        checkActivated();
        synchronized (profiles) {
            profiles.add(profile);
        }
        Log.i(TAG, "profile " + userProfileId + " " + profile.getAttributes());
    }

    public static boolean isActivated() {
        return config != null;
    }

    public static boolean isActivityAutoTracking() {
        return activityAutoTracking;
    }

    public static String getUserProfileId() {
        return userProfileId;
    }

    /** The events reported since the start, oldest first. */
    public static List<Event> getReportedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The user profiles reported since the start, oldest first. */
    public static List<UserProfile> getReportedProfiles() {
        synchronized (profiles) {
            return new ArrayList<>(profiles);
        }
    }

    private static void checkActivated() {
        if (config == null) {
            throw new IllegalStateException("YandexMetrica is not activated");
        }
    }
}
