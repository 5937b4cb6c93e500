// Stand-in for Firebase In-App Messaging's message model (not served): a message with its campaign and custom data.
package inappmodel;

import java.util.Map;

public abstract class InAppMessage {
    private final CampaignMetadata campaign;
    private final Map<String, String> data;

    protected InAppMessage(CampaignMetadata campaign, Map<String, String> data) {
        this.campaign = campaign;
        this.data = data;
    }

    public CampaignMetadata getCampaign() {
        return campaign;
    }

    public Map<String, String> getData() {
        return data;
    }
}
