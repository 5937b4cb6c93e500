/*
 * Wraps a value that is either supplied as a fixed object or computed by overriding getValue.
 * getValueInternal writes the start and end values into one reused LinearFrame and passes it to
 * getValue, so each call overwrites the frame that the previous call saw.
 */
package app.animation2;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallback<T> {
    public final LinearFrame<T> linearFrame;
    @Nullable
    public T value;

    public ValueCallback(@Nullable T staticValue) {
        this.linearFrame = new LinearFrame();
        this.value = staticValue;
    }

    public ValueCallback() {
        this.linearFrame = new LinearFrame();
        this.value = null;
    }

    /**
     * Returns the stored value by default; subclasses may compute one from the given frame.
     */
    @Nullable
    public T getValue(LinearFrame<T> linearFrame) {
        return this.value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final Object getValueInternal(Object startValue, Object endValue) {
        this.linearFrame.startValue = startValue;
        this.linearFrame.endValue = endValue;
        return this.getValue(this.linearFrame);
    }
}
