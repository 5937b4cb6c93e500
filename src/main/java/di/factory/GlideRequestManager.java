/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions instead of the base types. as()
 * builds the typed builder, which asBitmap, asDrawable, loadAny and loadString then cast or
 * extend. setRequestOptions wraps any plain RequestOptions in a GlideRequestOptions before storing
 * it as this manager's defaults. applyDefaults is the public way into setRequestOptions and
 * returns this manager so calls can chain.
 */
package di.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> type) {
        // Building GlideRequestBuilder here is what lets the casts in asBitmap(), asDrawable()
        // and the load methods succeed when the parent creates builders through as().
        return new GlideRequestBuilder<>(glide, this, type, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Runs under this manager's monitor. Java monitors are reentrant, so the nested blocks and the
     * synchronized setRequestOptions do not block the thread that already holds the lock.
     */
    @NonNull
    public final GlideRequestManager applyDefaults(@NonNull RequestOptions options) {
        synchronized (this) {
            synchronized (this) {
                setRequestOptions(options);
            }
        }
        return this;
    }

    @Override
    protected final synchronized void setRequestOptions(@NonNull RequestOptions options) {
        // A GlideRequestOptions is stored as given, and any other RequestOptions is copied into a
        // new GlideRequestOptions through applyOptions. Both branches therefore store the
        // subclass; for example, plain options with centerCrop become a GlideRequestOptions with
        // centerCrop set.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> loadAny(@Nullable Object model) {
        // Starts from the Drawable builder, then sets the model. A null model is accepted.
        return asDrawable().load(model);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> loadString(@Nullable String model) {
        // Takes the same path as loadAny, but calls the String overload of load.
        return asDrawable().load(model);
    }
}
