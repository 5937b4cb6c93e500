package links;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tasks.AsyncResult;

public abstract class LinkResolver {
    
    /**
     * A null intent is allowed, and both methods must return a non-null result.
     */
    @NonNull
    public abstract AsyncResult<LinkTarget> resolveIntent(@Nullable Intent intent);
    
    @NonNull
    public abstract AsyncResult<LinkTarget> resolveUri(@NonNull Uri uri);
}
