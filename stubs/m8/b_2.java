// Stand-in for in-app messaging's list of seen campaigns (a protobuf message of the library, which is not served): an unmodifiable list built through a copying builder.
package m8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    private static final b_2 DEFAULT_INSTANCE = new b_2(Collections.<a_2>emptyList());

    private final List<a_2> alreadySeenCampaigns;

    private b_2(List<a_2> alreadySeenCampaigns) {
        this.alreadySeenCampaigns = alreadySeenCampaigns;
    }

    /** The empty list. */
    public static b_2 D() {
        return DEFAULT_INSTANCE;
    }

    /** The seen campaigns, oldest first. */
    public List<a_2> C() {
        return alreadySeenCampaigns;
    }

    /** A builder that starts from [prototype]. */
    public static a_3 F(b_2 prototype) {
        return new a_3(prototype);
    }

    /** Adds [impression] to a message that a builder copied (see a_3.p). */
    public static void B(b_2 message, a_2 impression) {
        message.alreadySeenCampaigns.add(impression);
    }

    public static final class a_3 {
        /** The message being built. */
        public b_2 b;

        a_3(b_2 prototype) {
            b = prototype;
        }

        /** Copies the message so that it can be changed. */
        public void p() {
            b = new b_2(new ArrayList<>(b.alreadySeenCampaigns));
        }

        /** The built message, no longer changeable. */
        public Object n() {
            return new b_2(Collections.unmodifiableList(new ArrayList<>(b.alreadySeenCampaigns)));
        }
    }
}
