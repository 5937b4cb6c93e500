/*
 * Subclasses Glide's RequestBuilder so that every chained call returns GlideRequestBuilder instead
 * of the base type, letting callers chain without casts. Each override calls the parent and casts
 * the result. The casts hold because the parent returns this builder or a clone of it, and clone
 * keeps the runtime class. Instances are created in GlideRequestManager.as, and asBitmap,
 * asDrawable and the manager's load shortcuts all pass through it.
 */
package di.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * type is the resource class that the finished request produces, such as Bitmap or Drawable,
     * as passed in by GlideRequestManager.as.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class type, @NonNull Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> dontTransform() {
        // Drops any transformation set earlier in the chain, including one merged in through
        // apply.
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions options) {
        // Merges options into this builder: fields set in options replace the same fields here,
        // and all other fields are kept.
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> clone() {
        // The copy can be changed without affecting this builder, which matters when one
        // configured builder is reused as a template for several loads.
        return (GlideRequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener listener) {
        // listener(...) replaces the listeners, while addListener above adds one.
        return (GlideRequestBuilder) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> centerCrop() {
        // centerCrop scales the image to fill the target and crops the overflow, while
        // centerInside below only shrinks the image to fit.
        return (GlideRequestBuilder) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // A null drawable is allowed.
        return (GlideRequestBuilder) super.placeholder(drawable);
    }



    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> decode(@NonNull Class type) {
        // type is the resource class to decode into, which is separate from the class this builder
        // transcodes to.
        return (GlideRequestBuilder) super.decode(type);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    @NonNull
    public final GlideRequestBuilder<TranscodeType> lock() {
        // Locks this builder and returns it, not a copy, so the change is made in place.
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants skip resource types that have no matching transformation instead
        // of throwing, unlike centerCrop and centerInside.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // width and height are target sizes in pixels, and originalSize below passes
        // Target.SIZE_ORIGINAL for both.
        return (GlideRequestBuilder) super.override(width, height);
    }


    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> set(@NonNull Option option, @NonNull Object value) {
        // value is stored under option and read by the decoders and encoders that look up that
        // option.
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        // The key becomes part of the cache key, so a new key makes Glide treat the same model as
        // a different cache entry.
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> originalSize() {
        // Target.SIZE_ORIGINAL in both dimensions is Glide's marker for the original size.
        return (GlideRequestBuilder) override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // A null model is accepted.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
        // Picks the String overload over load(Object) for models given as text, such as a URL or a
        // file path.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }
}
