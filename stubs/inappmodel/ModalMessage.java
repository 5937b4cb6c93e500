// Stand-in for Firebase In-App Messaging's modal message (not served): title, body and one action.
package inappmodel;

import java.util.Map;

public final class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action action;

    private ImageData imageData;
    private String backgroundHexColor;

    /**
     * Checks nothing, unlike the library's modal builder, which throws on a null title or empty
     * background colour.
     */
    public ModalMessage(CampaignMetadata campaign, Map<String, String> data, Text title, Text body, Action action) {
        super(campaign, data);
        this.title = title;
        this.body = body;
        this.action = action;
    }

    /** A decoded modal: its image and background colour too; [unused] is always null (the decoder's call passes it). */
    public ModalMessage(CampaignMetadata campaign, Text title, Text body, ImageData imageData, Action action,
                        String backgroundHexColor, Map<String, String> data, Object unused) {
        this(campaign, data, title, body, action);
        this.imageData = imageData;
        this.backgroundHexColor = backgroundHexColor;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public String getBackgroundHexColor() {
        return backgroundHexColor;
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

    @Override
    public messages.MessageType getMessageType() {
        return messages.MessageType.MODAL;
    }
}
