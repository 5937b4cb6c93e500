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

    /** The campaign, under the name the metrics code reads it by. */
    public CampaignMetadata getCampaignMetadata() {
        return campaign;
    }

    /** The layout of this message; a layout the stand-in does not know is UNSUPPORTED. */
    public messages.MessageType getMessageType() {
        // Always UNSUPPORTED in this stub, unlike the library, whose message reports the type its
        // subclass passes in.
        return messages.MessageType.UNSUPPORTED;
    }
}
