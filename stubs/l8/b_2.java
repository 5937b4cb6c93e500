// Stand-in for in-app messaging's campaign content (a protobuf message of the library, which is not served): payload kind, campaign ids, message, data and triggers.
package l8;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class b_2 {
    /** Payload kinds, as carried by F() (see p.b_2): a campaign or an experiment. */
    public static final int VANILLA_PAYLOAD = 1;
    public static final int EXPERIMENTAL_PAYLOAD = 2;

    private final int payloadCase;
    private final Payload payload;
    private final Content content;
    private final boolean isTestCampaign;
    private final Map<String, String> data;
    private final List<Trigger> triggers;

    public b_2(int payloadCase, Payload payload, Content content, boolean isTestCampaign,
               Map<String, String> data, List<Trigger> triggers) {
        this.payloadCase = payloadCase;
        this.payload = payload;
        this.content = content;
        this.isTestCampaign = isTestCampaign;
        this.data = data == null ? Collections.<String, String>emptyMap() : data;
        this.triggers = triggers == null ? Collections.<Trigger>emptyList() : triggers;
    }

    /** The message to show. */
    public Content B() {
        return content;
    }

    /** Data handed to the app with the message. */
    public Map<String, String> C() {
        return data;
    }

    /** The experiment payload (empty unless F() is EXPERIMENTAL_PAYLOAD). */
    public Payload D() {
        return payloadCase == EXPERIMENTAL_PAYLOAD ? payload : Payload.EMPTY;
    }

    /** Whether this is a test campaign. */
    public boolean E() {
        return isTestCampaign;
    }

    /** The payload kind. */
    public int F() {
        return payloadCase;
    }

    /** The conditions that trigger the message. */
    public List<Trigger> H() {
        return triggers;
    }

    /** The campaign payload (empty unless F() is VANILLA_PAYLOAD). */
    public Payload I() {
        return payloadCase == VANILLA_PAYLOAD ? payload : Payload.EMPTY;
    }

    /** Campaign or experiment ids. */
    public static final class Payload {
        static final Payload EMPTY = new Payload("", "", "");

        private final String campaignId;
        private final String campaignName;
        private final String experimentPayload;

        public Payload(String campaignId, String campaignName, String experimentPayload) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.experimentPayload = experimentPayload;
        }

        /** The campaign id. */
        public String C() {
            return campaignId;
        }

        /** The campaign name. */
        public String D() {
            return campaignName;
        }

        /** The experiment's own payload. */
        public String G() {
            return experimentPayload;
        }
    }

    /** The message: its kind, as carried by F() (see p.b_2): 1 banner, 2 modal, 3 image only, 4 card. */
    public static final class Content {
        private final int messageCase;

        public Content(int messageCase) {
            this.messageCase = messageCase;
        }

        public int F() {
            return messageCase;
        }
    }

    /** A trigger: a fixed one (C(), such as ON_FOREGROUND) or an analytics event (B().C()). */
    public static final class Trigger {
        private final String fiamTrigger;
        private final Event event;

        public Trigger(String fiamTrigger, String eventName) {
            this.fiamTrigger = fiamTrigger;
            this.event = new Event(eventName);
        }

        public String C() {
            return fiamTrigger;
        }

        public Event B() {
            return event;
        }
    }

    /** An analytics event. */
    public static final class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String C() {
            return name;
        }
    }
}
