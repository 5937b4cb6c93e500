// Stand-in for Firebase In-App Messaging's modal message (not served): title, body and one action.
package inappmodel;

import java.util.Map;

public final class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action action;

    public ModalMessage(CampaignMetadata campaign, Map<String, String> data, Text title, Text body, Action action) {
        super(campaign, data);
        this.title = title;
        this.body = body;
        this.action = action;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public Action getAction() {
        return action;
    }
}
