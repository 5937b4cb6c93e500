/*
 * Returns the request manager that Glide ties to a fragment's or view's lifecycle, cast so that
 * callers get the typed builders.
 */
package di.factory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class RequestManagers {
    @NonNull
    public static GlideRequestManager getManagerForFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager getManagerForView(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
