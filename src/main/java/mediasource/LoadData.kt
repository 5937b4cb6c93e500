package mediasource

import android.net.Uri

/** One finished load of media data: where from, how many bytes, and how long it took. */
class LoadData(val uri: Uri?, val bytesLoaded: Long, val loadDurationMs: Long)
