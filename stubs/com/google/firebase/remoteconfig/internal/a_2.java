// Stand-in for Firebase Remote Config's fetch handler (not served): only its fetch result, the values fetched and when.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    /** One fetch's result: the values fetched and the time of the fetch. */
    public static final class a_3 {
        public final Map<String, String> values;
        public final long fetchTimeMillis;

        public a_3(Map<String, String> values, long fetchTimeMillis) {
            this.values = values == null ? Collections.<String, String>emptyMap() : values;
            this.fetchTimeMillis = fetchTimeMillis;
        }
    }
}
