package app.cache;

import da.v_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrudStore<T> {
    /**
     * May return null when nothing is cached.
     */
    @Nullable
    T getCached();

    void update(@Nullable T data, boolean persist);

    @NotNull
    v_2<T> get(@Nullable T key);

    @NotNull
    da.a_2 insert(@Nullable T data, boolean update);

    @NotNull
    da.a_2 delete();

    void clear();

    public static final class CrudStoreDefaults {
        /**
         * Ignores the given key and always calls get(null).
         */
        public static v_2 get(CrudStore _this, Object key, int $mask, Object $handler) {
            return _this.get(null);
        }

        /**
         * Always passes persist as false, whatever was requested.
         */
        public static void update(CrudStore _this, Object data, boolean persist, int $mask, Object $handler) {
            _this.update(data, false);
        }
    }

    public static final class CrudStoreException extends Exception {}
}
