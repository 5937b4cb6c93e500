package di.factory;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Overrides the chaining methods so callers keep the GlideRequestOptions type. Each one delegates
 * to the parent and only narrows the returned reference with a cast, which throws
 * ClassCastException if the parent returns another type.
 */
public final class GlideRequestOptions extends s0.f_2 {
    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 z(@NonNull a0.l_2 transformation) {
        // Calls A(transformation, true) directly instead of super.z, so only that parent path
        // runs.
        return (GlideRequestOptions) A(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 D() {
        return (GlideRequestOptions) super.D();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyOptions(@NonNull s0.a_2<?> options) {
        // Typed entry used by GlideRequestManager.p to wrap options of another type. It calls the
        // same super.a as the a override below.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 a(@NonNull s0.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final s0.a_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // Copies through the parent's d_4 rather than Object.clone, so clone() and d_4() copy the
        // same way.
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    public final s0.a_2 d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 e(@NonNull Class type) {
        return (GlideRequestOptions) super.e(type);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 f(@NonNull c0.l_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 g(@NonNull j0.l_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    @NonNull
    public final s0.a_2 k() {
        // Sets B on this instance and returns it without a copy, so the change is made in place.
        B = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 r(int width, int height) {
        return (GlideRequestOptions) super.r(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 t(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.t(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 w(@NonNull a0.g_2 option, @NonNull Object value) {
        return (GlideRequestOptions) super.w(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 x(@NonNull a0.f_2 key) {
        return (GlideRequestOptions) super.x(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final s0.a_2 y() {
        return (GlideRequestOptions) super.y();
    }
}
