// Stand-in for Firebase Dynamic Links (not served): a link resolves to the deep link that it carries in its "link" parameter, or to none.
package q6;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import links.LinkResolver;

public final class a_2 extends LinkResolver {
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

    /** resolveUri under the name that MultiCallback calls. */
    public Task<b_2> b(Uri link) {
        return resolveUri(link);
    }

    /** Resolves [link]: its deep link, or a null result when it carries none. */
    @Override
    public Task<b_2> resolveUri(Uri link) {
        // Reads the link parameter locally; the Dynamic Links service resolves short links over
        // the network.
        String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink == null ? null : new b_2(Uri.parse(deepLink)));
    }

    /** Resolves the link that [intent] opens; a null result without one. */
    @Override
    public Task<b_2> resolveIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return data == null ? Tasks.<b_2>forResult(null) : resolveUri(data);
    }
}
