package app.auth2

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.auth.SmsData

// Initializer that fills navigation arguments including SMS metadata.
class SmsArgsInitializer(private val smsData: SmsData) : (Bundle) -> Unit {

    // Indicates whether the flow originates from profile settings.
    private val fromProfile = false

    // Populates the bundle with current state.
    override fun invoke(bundle: Bundle) {
        // The keys "from_profile" and "sms" must match what the receiving screen reads; this flow
        // always passes false.
        bundle.putBoolean("from_profile", fromProfile)
        bundle.putParcelable("sms", smsData)
    }
}
