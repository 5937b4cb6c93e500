// Stand-in for Firebase Dynamic Links' resolved link data (not served): the deep link that a dynamic link carried.
package q6;

import android.net.Uri;

public final class b_2 {
    private final Uri link;

    public b_2(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
