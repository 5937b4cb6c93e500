// Stand-in for in-app messaging's message decoding (not served): the message models under the names the decoder calls them by, and the text/action/button decoding of campaign content.
package g7

/** An image, by its url. */
typealias g_2 = inappmodel.ImageData

/** A banner message. */
typealias c_2 = messages.BannerMessage

/** A modal message. */
typealias j = inappmodel.ModalMessage

/** An image-only message. */
typealias h_2 = messages.ImageMessage

/** A card message. */
typealias f_2 = messages.CardMessage

/** A message of a layout that is not decoded. */
typealias k_2 = messages.UnsupportedMessage

/** Builds an [inappmodel.Action]: its url, and a button when one is set. */
class ActionBuilder {
    private var actionUrl: String? = null
    private var button: inappmodel.Button? = null

    fun setActionUrl(url: String?): ActionBuilder = apply { actionUrl = url }

    fun setButton(button: inappmodel.Button?): ActionBuilder = apply { this.button = button }

    /** The action built. */
    fun a(): inappmodel.Action = inappmodel.Action(actionUrl, button)
}

/** Turns the parts of campaign content (l8.b_2) into message models. */
object l_2 {
    /** An action builder with the url of [action]; an empty url stays unset (null). */
    @JvmStatic
    fun a(action: l8.b_2.Action): ActionBuilder {
        val builder = ActionBuilder()
        if (action.actionUrl.isNotEmpty()) {
            builder.setActionUrl(action.actionUrl)
        }
        return builder
    }

    /** The action of [action] with [button]; a button without text is left out. */
    @JvmStatic
    fun b(action: l8.b_2.Action, button: l8.b_2.Button): inappmodel.Action {
        val builder = a(action)
        if (button.hasText()) {
            builder.setButton(inappmodel.Button(c(button.text), button.buttonHexColor.ifEmpty { null }))
        }
        return builder.a()
    }

    /** The text of [text]; an empty text or colour stays unset (null). */
    @JvmStatic
    fun c(text: l8.b_2.Text): inappmodel.Text =
        inappmodel.Text(text.text.ifEmpty { null }, text.hexColor.ifEmpty { null })
}
