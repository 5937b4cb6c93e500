/*
 * Declares two abstract entry points that turn an Android intent, which may be null, or a non-null
 * URI into an asynchronous Task result.
 */
package links;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import q6.b_2;

public abstract class LinkResolver {
    
    @NonNull
    public abstract Task<b_2> resolveIntent(@Nullable Intent intent);
    
    @NonNull
    public abstract Task<b_2> resolveUri(@NonNull Uri uri);
}
