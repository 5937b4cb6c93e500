/*
 * Glide decoder that passes a Drawable through unchanged, wrapping it in a PlainDrawableResource;
 * width, height and options are ignored.
 */
package drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.IOException;

public final class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    @Nullable
    public final Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) throws IOException {
        Drawable drawable = source;
        return drawable != null ? new PlainDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(@NonNull Drawable source, @NonNull Options options) throws IOException {
        // Accepts every source regardless of options, so this decoder turns no drawable away.
        return true;
    }
}
