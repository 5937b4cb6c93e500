// Stand-in for in-app messaging's card, banner and image messages (not served): the message layouts besides the modal one.
package messages

import inappmodel.Action
import inappmodel.CampaignMetadata
import inappmodel.ImageData
import inappmodel.InAppMessage
import inappmodel.Text

typealias ModalMessage = inappmodel.ModalMessage

/** A card with a primary and an optional secondary action. */
class CardMessage(
    campaign: CampaignMetadata, data: Map<String, String>?,
    val primaryAction: Action?, val secondaryAction: Action?
) : InAppMessage(campaign, data) {
    var title: Text? = null
        private set
    var body: Text? = null
        private set
    var portraitImageData: ImageData? = null
        private set
    var landscapeImageData: ImageData? = null
        private set
    var backgroundHexColor: String? = null
        private set

    /** A decoded card; [unused] is always null (the decoder's call passes it). */
    constructor(
        campaign: CampaignMetadata, title: Text, body: Text?, portraitImageData: ImageData?, landscapeImageData: ImageData?,
        backgroundHexColor: String?, primaryAction: Action, secondaryAction: Action?, data: Map<String, String>?, unused: Any?
    ) : this(campaign, data, primaryAction, secondaryAction) {
        this.title = title
        this.body = body
        this.portraitImageData = portraitImageData
        this.landscapeImageData = landscapeImageData
        this.backgroundHexColor = backgroundHexColor
    }

    override fun getMessageType(): MessageType = MessageType.CARD
}

/** A banner with one action. */
class BannerMessage(campaign: CampaignMetadata, data: Map<String, String>?, val action: Action?) :
    InAppMessage(campaign, data) {
    var title: Text? = null
        private set
    var body: Text? = null
        private set
    var imageData: ImageData? = null
        private set
    var backgroundHexColor: String? = null
        private set

    /** A decoded banner; [unused] is always null (the decoder's call passes it). */
    constructor(
        campaign: CampaignMetadata, title: Text, body: Text?, imageData: ImageData?, action: Action?,
        backgroundHexColor: String?, data: Map<String, String>?, unused: Any?
    ) : this(campaign, data, action) {
        this.title = title
        this.body = body
        this.imageData = imageData
        this.backgroundHexColor = backgroundHexColor
    }

    override fun getMessageType(): MessageType = MessageType.BANNER
}

/** An image alone, with one action. */
class ImageMessage(campaign: CampaignMetadata, data: Map<String, String>?, val action: Action?) :
    InAppMessage(campaign, data) {
    var imageData: ImageData? = null
        private set

    /** A decoded image message; [unused] is always null (the decoder's call passes it). */
    constructor(campaign: CampaignMetadata, imageData: ImageData, action: Action?, data: Map<String, String>?, unused: Any?) :
        this(campaign, data, action) {
        this.imageData = imageData
    }

    override fun getMessageType(): MessageType = MessageType.IMAGE_ONLY
}

/** A message whose layout is not decoded: it reports [type] (UNSUPPORTED from the decoder) and is not shown. */
class UnsupportedMessage(campaign: CampaignMetadata, private val type: MessageType, data: Map<String, String>?) :
    InAppMessage(campaign, data) {
    override fun getMessageType(): MessageType = type
}
