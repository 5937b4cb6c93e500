// Stand-in for Firebase Dynamic Links (not served): a link resolves to the deep link that it carries in its "link" parameter, or to none.
package q6;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    private static a_2 instance;

    private a_2() {
    }

    /** The shared instance. */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Resolves [link]: its deep link, or a null result when it carries none. */
    public Task<b_2> b(Uri link) {
        String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink == null ? null : new b_2(Uri.parse(deepLink)));
    }
}
