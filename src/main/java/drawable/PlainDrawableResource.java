package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class PlainDrawableResource extends DrawableResource<Drawable> {
    public PlainDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override // c0.x_2
    public final int a() {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        return Math.max(1, this.drawable.getIntrinsicHeight() * intrinsicWidth * 4);
    }

    @Override // c0.x_2
    @NonNull
    public final Class<Drawable> c() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    /**
     * Nothing is released; the drawable is left as it is.
     */
    @Override // c0.x_2
    public final void recycle() {
    }
}
