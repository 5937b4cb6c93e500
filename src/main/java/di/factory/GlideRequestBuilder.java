package di.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Typed builder whose overrides keep the GlideRequestBuilder type across chained calls.
 * TranscodeType is only a compile-time tag; the parent is raw, so every cast here is unchecked for
 * it.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class type, @NonNull Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 D() {
        return (GlideRequestBuilder) super.D();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder E(@Nullable s0.e_2 listener) {
        return (GlideRequestBuilder) super.E(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder F_2(@NonNull s0.a_2 options) {
        return (GlideRequestBuilder) super.F_2(options);
    }

    @Override
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> listener(@Nullable s0.e_2<TranscodeType> listener) {
        // listener(...) goes through the parent's M, while the E override above is a separate
        // path.
        return (GlideRequestBuilder) super.M(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder s() {
        return (GlideRequestBuilder) super.s();
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Typed alias of t(drawable); a null drawable is allowed.
        return (GlideRequestBuilder) super.t(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 a(@NonNull s0.a_2 options) {
        // a(options) routes to F_2, not super.a, so both names apply options through one path.
        return (GlideRequestBuilder) super.F_2(options);
    }

    @Override
    @CheckResult
    public final s0.a_2 d_4() {
        // Delegates to clone() so both copy methods return the same typed copy.
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 e(@NonNull Class type) {
        return (GlideRequestBuilder) super.e(type);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 f(@NonNull c0.l_2 strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 g(@NonNull j0.l_2 strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    @NonNull
    public final s0.a_2 k() {
        // Sets B on this builder and returns it, not a copy, so the change is made in place.
        B = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 r(int width, int height) {
        return (GlideRequestBuilder) super.r(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 t(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.t(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 w(@NonNull a0.g_2 option, @NonNull Object value) {
        return (GlideRequestBuilder) super.w(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 x(@NonNull a0.f_2 key) {
        return (GlideRequestBuilder) super.x(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 y() {
        return (GlideRequestBuilder) super.y();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 q() {
        // Integer.MIN_VALUE in both dimensions is Glide's marker for the original size. It passes
        // through r unchanged.
        return (GlideRequestBuilder) r(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder N(@Nullable Object model) {
        // N and O both feed the model to P, so String and other models follow one load path. A
        // null model is accepted.
        return (GlideRequestBuilder) P(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder O(@Nullable String model) {
        return (GlideRequestBuilder) P(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 z(@NonNull a0.l_2 transformation) {
        return (GlideRequestBuilder) A(transformation, true);
    }
}
