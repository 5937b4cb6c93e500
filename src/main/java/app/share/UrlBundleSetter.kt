/*
 * A callback that stores the given url in a Bundle under the key "url".
 */
package app.share

import android.os.Bundle

class UrlBundleSetter(private val url : String) : (Bundle) -> Unit {
    override fun invoke(bundle : Bundle){
        bundle.putString("url",url)
    }
}
