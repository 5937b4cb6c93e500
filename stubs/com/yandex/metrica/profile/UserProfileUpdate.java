// Stand-in for the AppMetrica SDK's profile update (not served): one attribute change.
package com.yandex.metrica.profile;

import java.util.Map;

public final class UserProfileUpdate {
    final String key;
    final Object value;
    final boolean counter;

    UserProfileUpdate(String key, Object value, boolean counter) {
        this.key = key;
        this.value = value;
        this.counter = counter;
    }

    /**
     * A counter adds up its deltas only within one builder here, while AppMetrica accumulates it
     * across all reported profiles.
     */
    void applyTo(Map<String, Object> attributes) {
        if (counter) {
            Object old = attributes.get(key);
            double base = old instanceof Number ? ((Number) old).doubleValue() : 0.0;
            attributes.put(key, base + ((Number) value).doubleValue());
        } else {
            attributes.put(key, value);
        }
    }
}
