package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import c0.t_2;
import c0.x_2;

import java.util.Objects;

/**
 * Base for resources that wrap exactly one drawable; null is rejected at construction.
 */
public abstract class DrawableResource<T extends Drawable> implements x_2, t_2 {

    public final T drawable;

    public DrawableResource(T drawable) {
        Objects.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override // c0.x_2
    @NonNull
    public final Object get() {
        // A fresh copy from the constant state lets each caller change bounds or alpha without
        // affecting the others; with no constant state, the shared instance itself is returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    /**
     * Prepares the backing bitmap before its first draw; other drawable types need nothing here.
     */
    @Override // c0.t_2
    public void initialize() {
        T current = this.drawable;
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().prepareToDraw();
            return;
        }
        if (current instanceof n0.c_2) {
            ((n0.c_2) current).b().prepareToDraw();
        }
    }
}
