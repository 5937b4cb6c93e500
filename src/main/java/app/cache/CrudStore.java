/*
 * Generic single-value store contract. Callers can read the cached value synchronously, replace
 * it, load it as a Single, insert or delete it as Completables, and clear it. The no-argument get
 * and the one-argument update are default methods that route through CrudStoreDefaults. Those
 * helpers only ever call get(null) and update(data, false).
 */
package app.cache;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrudStore<T> {
    @Nullable
    T getCached();

    void update(@Nullable T data, boolean persist);

    @NotNull
    Single<T> get(@Nullable T key);

    @NotNull
    Completable insert(@Nullable T data, boolean update);

    @NotNull
    Completable delete();

    void clear();

    /** get with no key; the key is ignored anyway. */
    @SuppressWarnings("unchecked")
    @NotNull
    default Single<T> get() {
        return (Single<T>) CrudStoreDefaults.get(this, null, 1, null);
    }

    /** update without persisting at once. */
    default void update(@Nullable T data) {
        CrudStoreDefaults.update(this, data, false, 2, null);
    }

    public static final class CrudStoreDefaults {
        /**
         * Only _this is used: key, $mask and $handler are never read, so every call asks the store
         * for get(null).
         */
        public static Single get(CrudStore _this, Object key, int $mask, Object $handler) {
            return _this.get(null);
        }

        /**
         * The persist argument is not read either, so even a call passing true reaches the store
         * as update(data, false).
         */
        public static void update(CrudStore _this, Object data, boolean persist, int $mask, Object $handler) {
            _this.update(data, false);
        }
    }

    public static final class CrudStoreException extends Exception {}
}
