// Stand-in for in-app messaging's campaign fetch answer as its cache keeps it (a protobuf message of the library, which is not served): the eligible campaigns and when the answer expires.
package m8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private static final Parser PARSER = new Parser();

    private final List<l8.b_2> campaigns;
    private final long expirationMillis;

    public e_2(List<l8.b_2> campaigns, long expirationMillis) {
        this.campaigns = Collections.unmodifiableList(new ArrayList<>(campaigns));
        this.expirationMillis = expirationMillis;
    }

    /** The eligible campaigns. */
    public List<l8.b_2> getCampaigns() {
        return campaigns;
    }

    /** When the answer expires (epoch millis). */
    public long getExpirationMillis() {
        return expirationMillis;
    }

    /** The parser that reads a stored answer back. */
    public static Parser G() {
        return PARSER;
    }

    /** Reads a stored answer back as a message of its own. */
    public static final class Parser {
        public e_2 parse(e_2 stored) {
            // Copies an answer already in memory, where a protobuf parser reads one back from
            // bytes.
            return new e_2(stored.campaigns, stored.expirationMillis);
        }
    }
}
