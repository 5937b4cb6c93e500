/*
 * Describes one segment of an animated value: a start and end value, the frame where it begins and
 * optionally ends, and up to three interpolators. getStartProgress and getEndProgress turn those
 * frames into fractions of the owning composition's frame range. Each result is computed once and
 * cached in a field that starts at Float.MIN_VALUE, and getEndProgress builds on getStartProgress.
 * A keyframe built without a composition spans the whole range, 0 to 1, and isStatic reports
 * whether no interpolator was supplied.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import app.animation.LottieComposition;

public class Keyframe<T> {
    /**
     * Every constructor sets both integer frames to the same fixed number, and nothing in this
     * class reads them.
     */
    public int endFrameInt;
    public int startFrameInt;
    @Nullable
    public final Interpolator startInterpolator;
    @Nullable
    public final Interpolator endInterpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    public final float startFrame;
    @Nullable
    public Float endFrame;
    public float startProgressValue = -3987645.8f;
    public float endProgressValue = -3987645.8f;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks a cache not yet filled; the progress
     * getters test for it and overwrite it on their first call.
     */
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;
    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;
    @Nullable
    public final LottieComposition composition;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator startInterpolator, float startFrame, @Nullable Float endFrame) {
        this.startFrameInt = 784923401;
        this.endFrameInt = 784923401;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Takes untyped values and casts them to T without a check, so a wrong type fails only later,
     * where the value is used. The end frame is left null, so getEndProgress yields 1 for such a
     * keyframe.
     */
    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator endInterpolator, @Nullable Interpolator xInterpolator, float startFrame) {
        this.startFrameInt = 784923401;
        this.endFrameInt = 784923401;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = xInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator startInterpolator, @Nullable Interpolator endInterpolator, @Nullable Interpolator xInterpolator, float startFrame, @Nullable Float endFrame) {
        this.startFrameInt = 784923401;
        this.endFrameInt = 784923401;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = xInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a constant keyframe with the same value at both ends, no composition and no
     * interpolators, so it is static and covers progress 0 to 1.
     */
    public Keyframe(@Nullable T value) {
        this.startFrameInt = 784923401;
        this.endFrameInt = 784923401;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // With a composition spanning frames 0 to 100, a keyframe from frame 25 to 50 gets start
        // progress 0.25 and end progress 0.25 + 25 / 100 = 0.5; a null end frame means the
        // keyframe runs to the end, so 1.
        if (this.endProgressCache == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgressCache = 1.0f;
            } else {
                float startProgress = this.getStartProgress();
                this.endProgressCache = startProgress + (this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame);
            }
        }
        return this.endProgressCache;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgressCache == Float.MIN_VALUE) {
            // This is float division, so a composition whose start and end frames are equal gives
            // an infinite or NaN result rather than an exception.
            this.startProgressCache = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgressCache;
    }

    public final boolean isStatic() {
        return this.startInterpolator == null && this.endInterpolator == null && this.xInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }

}
