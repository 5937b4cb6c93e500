// Stand-in for the AppMetrica SDK's profile attributes (not served): builders of profile updates.
package com.yandex.metrica.profile;

/**
 * Each builder yields an update of key, value and flag, true only for counter deltas; the real
 * reset and if-undefined variants are absent.
 */
public final class Attribute {
    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static CounterAttribute customCounter(String key) {
        return new CounterAttribute(key);
    }

    public static NumberAttribute customNumber(String key) {
        return new NumberAttribute(key);
    }

    public static StringAttribute name() {
        return new StringAttribute("name");
    }

    public static final class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value, false);
        }
    }

    public static final class NumberAttribute {
        private final String key;

        NumberAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(Number value) {
            return new UserProfileUpdate(key, value.doubleValue(), false);
        }
    }

    public static final class CounterAttribute {
        private final String key;

        CounterAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withDelta(double delta) {
            return new UserProfileUpdate(key, delta, true);
        }
    }
}
