package app.prefs2;

import app.store.ListPreference;
import app.store.MapEntry;

import org.jetbrains.annotations.NotNull;

/**
 * Typed accessors keyed by string; each returns a non-null entry wrapper rather than the raw
 * stored value.
 */
public interface Preferences {

    public abstract @NotNull MapEntry<Integer> getInt(@NotNull String key, int defaultValue);
    public abstract @NotNull MapEntry<Boolean> getBoolean(@NotNull String key, boolean defaultValue);
    public abstract @NotNull MapEntry<Long> getLong(@NotNull String key, long defaultValue);
    public abstract @NotNull <T> ListPreference<T> getObject(@NotNull String key, @NotNull Class<T> clazz);
    public abstract @NotNull MapEntry<String> getString(@NotNull String key, @NotNull String defaultValue);

    /** The entry for key with the empty string as fallback. */
    @SuppressWarnings("unchecked")
    default @NotNull MapEntry<String> getString(@NotNull String key) {
        return (MapEntry<String>) PreferencesDefaults.getString(this, key, "", 2, null);
    }

    /** The entry for key with 0 as fallback. */
    @SuppressWarnings("unchecked")
    default @NotNull MapEntry<Long> getLong(@NotNull String key) {
        return (MapEntry<Long>) PreferencesDefaults.getLong(this, key, 0L, 2, null);
    }

    /** The entry for key with false as fallback. */
    @SuppressWarnings("unchecked")
    default @NotNull MapEntry<Boolean> getBoolean(@NotNull String key) {
        return (MapEntry<Boolean>) PreferencesDefaults.getBoolean(this, key, false, 2, null);
    }

    // Default-argument helpers: the passed default is ignored and the fixed fallback value is always used.
    final class PreferencesDefaults {
        /**
         * Whatever defaultValue holds, this always passes the empty string as the fallback.
         */
        public static MapEntry getString(Preferences preferences, String key, String defaultValue, int mask, Object marker) {
            return preferences.getString(key, "");
        }


        /**
         * Always passes 0L, so a caller's nonzero default never reaches getLong.
         */
        public static MapEntry getLong(Preferences preferences, String key, long defaultValue, int mask, Object marker) {
            return preferences.getLong(key, 0L);
        }

        /**
         * Always passes false, so asking for true as the default has no effect here.
         */
        public static MapEntry getBoolean(Preferences preferences, String key, boolean defaultValue, int mask, Object marker) {
            return preferences.getBoolean(key, false);
        }
    }

}
