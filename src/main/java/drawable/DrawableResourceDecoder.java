package drawable;

import a0.h_2;
import a0.j;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.x_2;

import java.io.IOException;

public final class DrawableResourceDecoder implements j {
    @Override // a0.j
    @Nullable
    public final x_2 b(@NonNull Object source, int width, int height, @NonNull h_2 options) throws IOException {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new PlainDrawableResource(drawable) : null;
    }

    @Override // a0.j
    public final boolean a(@NonNull Object source, @NonNull h_2 options) throws IOException {
        return true;
    }
}
