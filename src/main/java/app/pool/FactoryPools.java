/*
 * Builds object pools that recycle instances through androidx Pools. createPool wraps a
 * synchronized pool of the given capacity in ResettingPool, which creates a new instance from the
 * factory when the pool is empty and runs the resetter on release. For Poolable objects it also
 * sets the recycled flag: cleared on acquire, set on release.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPools {
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public final void reset(@NonNull Object object) {
        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int capacity, @NonNull Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(capacity);
        // One shared no-op resetter serves every T; the double cast is unchecked, and reset
        // ignores its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) noOpResetter;
        return new ResettingPool(pool, factory, resetter);
    }


    public interface Poolable {
        @NonNull
        PoolableState getPoolableState();
    }

    public static final class ResettingPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> delegate;
        public final Resetter<T> resetter;

        public ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            Object result = this.delegate.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                PoolableState state = ((Poolable) result).getPoolableState();
                ((PoolableState.State) state).recycled = false;
            }

            return (T) result;
        }

        @Override
        public final boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                PoolableState state = ((Poolable) instance).getPoolableState();
                ((PoolableState.State) state).recycled = true;
            }

            this.resetter.reset(instance);
            // Returns false when the pool is already full; the instance has then been marked
            // recycled and reset but is not kept.
            return this.delegate.release(instance);
        }
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface Factory<T> {
        T create();
    }
}
