// Stand-in for in-app messaging's client signals message (not served): the device facts sent with a campaign fetch.
package signals

import protoutils.ProtoBuilder
import protoutils.ProtoMessage

class ClientSignals : ProtoMessage<ClientSignals>() {
    var platformVersion: String = ""
    var languageCode: String = ""
    var timeZone: String = ""
    var appVersion: String = ""

    override fun copy() = ClientSignals().also {
        it.platformVersion = platformVersion; it.languageCode = languageCode
        it.timeZone = timeZone; it.appVersion = appVersion
    }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(ClientSignals())
        @JvmStatic fun setPlatformVersion(m: ClientSignals, v: String) { m.platformVersion = v }
        @JvmStatic fun setLanguageCode(m: ClientSignals, v: String) { m.languageCode = v }
        @JvmStatic fun setTimeZone(m: ClientSignals, v: String) { m.timeZone = v }
        /**
         * A null version becomes an empty string in this stub, whereas a generated protobuf setter
         * throws a NullPointerException on null.
         */
        @JvmStatic fun setAppVersion(m: ClientSignals, v: String?) { m.appVersion = v.orEmpty() }
    }
}
