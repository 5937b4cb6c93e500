// Stand-in for in-app messaging's triggered message (not served): a message with the analytics event that triggered it.
package g7

import inappmodel.InAppMessage

class TriggeredInAppMessage(val inAppMessage: InAppMessage, val triggeringEvent: String)
