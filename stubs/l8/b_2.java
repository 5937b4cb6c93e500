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

    /** F() under the name the campaign filters read it by (campaigns.CampaignContent). */
    public int getPayloadType() {
        return payloadCase;
    }

    /** I() under the name the campaign filters read it by. */
    public Payload getStandardPayload() {
        return I();
    }

    /** D() under the name the campaign filters read it by. */
    public Payload getExperimentalPayload() {
        return D();
    }

    /** H() under the name the trigger registry reads it by. */
    public List<Trigger> getConditions() {
        return triggers;
    }

    /** Campaign or experiment ids. */
    public static final class Payload {
        static final Payload EMPTY = new Payload("", "", "");

        private final String campaignId;
        private final String campaignName;
        private final String experimentPayload;
        /** The experiment that an EXPERIMENTAL_PAYLOAD campaign belongs to (null for a plain campaign). */
        private z6.k_2 experiment;

        private final long startTimeMillis;
        private final long endTimeMillis;

        public Payload(String campaignId, String campaignName, String experimentPayload) {
            this(campaignId, campaignName, experimentPayload, 0L, Long.MAX_VALUE);
        }

        /** A payload shown only between [startTimeMillis] and [endTimeMillis], both excluded. */
        public Payload(String campaignId, String campaignName, String experimentPayload,
                       long startTimeMillis, long endTimeMillis) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.experimentPayload = experimentPayload;
            this.startTimeMillis = startTimeMillis;
            this.endTimeMillis = endTimeMillis;
        }

        public long getStartTimeMillis() {
            return startTimeMillis;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        /** The campaign id. */
        public String C() {
            return campaignId;
        }

        /** The campaign name. */
        public String D() {
            return campaignName;
        }

        /** An experiment campaign: its ids and the experiment it belongs to, shown between the two times. */
        public Payload(String campaignId, String campaignName, z6.k_2 experiment,
                       long startTimeMillis, long endTimeMillis) {
            this(campaignId, campaignName, experiment == null ? "" : experiment.toString(), startTimeMillis, endTimeMillis);
            this.experiment = experiment;
        }

        /** The experiment that this campaign belongs to; the message stream sets it active before the message is decoded. */
        public z6.k_2 G() {
            return experiment;
        }

        /** The experiment's own payload, as text. */
        public String getExperimentPayload() {
            return experimentPayload;
        }
    }

    /** The message: its kind, as carried by F() (see p.b_2): 1 banner, 2 modal, 3 image only, 4 card. */
    public static final class Content {
        public static final int BANNER = 1;
        public static final int MODAL = 2;
        public static final int IMAGE_ONLY = 3;
        public static final int CARD = 4;

        private final int messageCase;
        private final Object part;

        public Content(int messageCase) {
            this(messageCase, null);
        }

        private Content(int messageCase, Object part) {
            this.messageCase = messageCase;
            this.part = part;
        }

        public static Content banner(Banner banner) {
            return new Content(BANNER, banner);
        }

        public static Content modal(Modal modal) {
            return new Content(MODAL, modal);
        }

        public static Content imageOnly(ImageOnly imageOnly) {
            return new Content(IMAGE_ONLY, imageOnly);
        }

        public static Content card(Card card) {
            return new Content(CARD, card);
        }

        public int F() {
            return messageCase;
        }

        /** The banner (an empty one unless F() is BANNER). */
        public Banner B() {
            return messageCase == BANNER && part != null ? (Banner) part : Banner.EMPTY;
        }

        /** The card (an empty one unless F() is CARD). */
        public Card C() {
            return messageCase == CARD && part != null ? (Card) part : Card.EMPTY;
        }

        /** The image-only message (an empty one unless F() is IMAGE_ONLY). */
        public ImageOnly E() {
            return messageCase == IMAGE_ONLY && part != null ? (ImageOnly) part : ImageOnly.EMPTY;
        }

        /** The modal (an empty one unless F() is MODAL). */
        public Modal G() {
            return messageCase == MODAL && part != null ? (Modal) part : Modal.EMPTY;
        }

        @Override
        public String toString() {
            return "Content(case=" + messageCase + ", " + part + ")";
        }
    }

    /** A text of a message and its colour; empty strings where unset. */
    public static final class Text {
        static final Text EMPTY = new Text("", "");

        private final String text;
        private final String hexColor;

        public Text(String text, String hexColor) {
            this.text = text == null ? "" : text;
            this.hexColor = hexColor == null ? "" : hexColor;
        }

        public String getText() {
            return text;
        }

        public String getHexColor() {
            return hexColor;
        }

        @Override
        public String toString() {
            return "Text(" + text + ", " + hexColor + ")";
        }
    }

    /** Where a tap leads; an empty url where unset. */
    public static final class Action {
        static final Action EMPTY = new Action("");

        private final String actionUrl;

        public Action(String actionUrl) {
            this.actionUrl = actionUrl == null ? "" : actionUrl;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public String toString() {
            return "Action(" + actionUrl + ")";
        }
    }

    /** A button: its text (absent when null) and colour. */
    public static final class Button {
        static final Button EMPTY = new Button(null, "");

        private final Text text;
        private final String buttonHexColor;

        public Button(Text text, String buttonHexColor) {
            this.text = text;
            this.buttonHexColor = buttonHexColor == null ? "" : buttonHexColor;
        }

        public boolean hasText() {
            return text != null;
        }

        public Text getText() {
            return text == null ? Text.EMPTY : text;
        }

        public String getButtonHexColor() {
            return buttonHexColor;
        }

        @Override
        public String toString() {
            return "Button(" + text + ", " + buttonHexColor + ")";
        }
    }

    /** A banner: title, body, image url, background colour and one action; each text or action may be absent (null). */
    public static final class Banner {
        static final Banner EMPTY = new Banner(null, null, "", "", null);

        private final Text title;
        private final Text body;
        private final String imageUrl;
        private final String backgroundHexColor;
        private final Action action;

        public Banner(Text title, Text body, String imageUrl, String backgroundHexColor, Action action) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            this.backgroundHexColor = backgroundHexColor == null ? "" : backgroundHexColor;
            this.action = action;
        }

        public Action B() {
            return action == null ? Action.EMPTY : action;
        }

        public String C() {
            return backgroundHexColor;
        }

        public Text D() {
            return body == null ? Text.EMPTY : body;
        }

        public String F() {
            return imageUrl;
        }

        public Text G() {
            return title == null ? Text.EMPTY : title;
        }

        /** Whether the banner has an action. */
        public boolean H() {
            return action != null;
        }

        /** Whether the banner has a body. */
        public boolean I() {
            return body != null;
        }

        /** Whether the banner has a title. */
        public boolean J() {
            return title != null;
        }

        @Override
        public String toString() {
            return "Banner(" + title + ", " + body + ", " + imageUrl + ", " + backgroundHexColor + ", " + action + ")";
        }
    }

    /** A modal: title, body, image url, background colour, and one action with its button. */
    public static final class Modal {
        static final Modal EMPTY = new Modal(null, null, "", "", null, null);

        private final Text title;
        private final Text body;
        private final String imageUrl;
        private final String backgroundHexColor;
        private final Action action;
        private final Button actionButton;

        public Modal(Text title, Text body, String imageUrl, String backgroundHexColor, Action action, Button actionButton) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            this.backgroundHexColor = backgroundHexColor == null ? "" : backgroundHexColor;
            this.action = action;
            this.actionButton = actionButton;
        }

        public Action B() {
            return action == null ? Action.EMPTY : action;
        }

        public Button C() {
            return actionButton == null ? Button.EMPTY : actionButton;
        }

        public String D() {
            return backgroundHexColor;
        }

        public Text E() {
            return body == null ? Text.EMPTY : body;
        }

        public String G() {
            return imageUrl;
        }

        public Text H() {
            return title == null ? Text.EMPTY : title;
        }

        /** Whether the modal has an action. */
        public boolean I() {
            return action != null;
        }

        /** Whether the modal has a body. */
        public boolean J() {
            return body != null;
        }

        /** Whether the modal has a title. */
        public boolean K() {
            return title != null;
        }

        @Override
        public String toString() {
            return "Modal(" + title + ", " + body + ", " + imageUrl + ", " + backgroundHexColor + ", " + action + ", " + actionButton + ")";
        }
    }

    /** An image alone, with one action. */
    public static final class ImageOnly {
        static final ImageOnly EMPTY = new ImageOnly("", null);

        private final String imageUrl;
        private final Action action;

        public ImageOnly(String imageUrl, Action action) {
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            this.action = action;
        }

        public Action B() {
            return action == null ? Action.EMPTY : action;
        }

        public String D() {
            return imageUrl;
        }

        /** Whether the image has an action. */
        public boolean E() {
            return action != null;
        }

        @Override
        public String toString() {
            return "ImageOnly(" + imageUrl + ", " + action + ")";
        }
    }

    /** A card: title, body, portrait and landscape image urls, background colour, a primary and a secondary action, each with its button. */
    public static final class Card {
        static final Card EMPTY = new Card(null, null, "", "", "", null, null, null, null);

        private final Text title;
        private final Text body;
        private final String portraitImageUrl;
        private final String landscapeImageUrl;
        private final String backgroundHexColor;
        private final Action primaryAction;
        private final Button primaryActionButton;
        private final Action secondaryAction;
        private final Button secondaryActionButton;

        public Card(Text title, Text body, String portraitImageUrl, String landscapeImageUrl, String backgroundHexColor,
                    Action primaryAction, Button primaryActionButton, Action secondaryAction, Button secondaryActionButton) {
            this.title = title;
            this.body = body;
            this.portraitImageUrl = portraitImageUrl == null ? "" : portraitImageUrl;
            this.landscapeImageUrl = landscapeImageUrl == null ? "" : landscapeImageUrl;
            this.backgroundHexColor = backgroundHexColor == null ? "" : backgroundHexColor;
            this.primaryAction = primaryAction;
            this.primaryActionButton = primaryActionButton;
            this.secondaryAction = secondaryAction;
            this.secondaryActionButton = secondaryActionButton;
        }

        public String B() {
            return backgroundHexColor;
        }

        public Text C() {
            return body == null ? Text.EMPTY : body;
        }

        public String E() {
            return landscapeImageUrl;
        }

        public String F() {
            return portraitImageUrl;
        }

        public Action G() {
            return primaryAction == null ? Action.EMPTY : primaryAction;
        }

        public Button H() {
            return primaryActionButton == null ? Button.EMPTY : primaryActionButton;
        }

        public Action I() {
            return secondaryAction == null ? Action.EMPTY : secondaryAction;
        }

        public Button J() {
            return secondaryActionButton == null ? Button.EMPTY : secondaryActionButton;
        }

        public Text K() {
            return title == null ? Text.EMPTY : title;
        }

        /** Whether the card has a body. */
        public boolean L() {
            return body != null;
        }

        /** Whether the card has a primary action. */
        public boolean M() {
            return primaryAction != null;
        }

        /** Whether the card has a primary action button. */
        public boolean N() {
            return primaryActionButton != null;
        }

        /** Whether the card has a secondary action. */
        public boolean O() {
            return secondaryAction != null;
        }

        /** Whether the card has a secondary action button. */
        public boolean P() {
            return secondaryActionButton != null;
        }

        /** Whether the card has a title. */
        public boolean Q() {
            return title != null;
        }

        @Override
        public String toString() {
            return "Card(" + title + ", " + body + ", " + portraitImageUrl + ", " + landscapeImageUrl + ", " + backgroundHexColor
                + ", " + primaryAction + ", " + primaryActionButton + ", " + secondaryAction + ", " + secondaryActionButton + ")";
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

        /** B() under the name the trigger registry reads it by. */
        public Event getAnalyticsEvent() {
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

        public String getName() {
            return name;
        }
    }
}
