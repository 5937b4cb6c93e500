package di.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull p0.i lifecycle, @NonNull p0.n_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder j(@NonNull Class type) {
        // Building GlideRequestBuilder here is what lets the casts in k(), l() and the load
        // methods succeed when the parent creates builders through j.
        return new GlideRequestBuilder(this.a, this, type, this.b);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.l();
    }

    @NonNull
    public final GlideRequestManager applyDefaults(@NonNull s0.f_2 options) {
        // Java monitors are reentrant, so locking this twice in the same thread does not deadlock.
        synchronized (this) {
            synchronized (this) {
                p(options);
            }
        }
        return this;
    }

    @Override
    public final void p(@NonNull s0.f_2 options) {
        // Options already of this type pass through as they are. Others are applied onto a fresh
        // GlideRequestOptions, so later chained calls keep the typed overrides.
        if (options instanceof GlideRequestOptions) {
            super.p(options);
        } else {
            super.p(new GlideRequestOptions().applyOptions(options));
        }
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> loadAny(@Nullable Object model) {
        // Starts from l(), the Drawable builder, then sets the model. A null model is accepted.
        return (GlideRequestBuilder) l().N(model);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> loadString(@Nullable String model) {
        return (GlideRequestBuilder) l().O(model);
    }
}
