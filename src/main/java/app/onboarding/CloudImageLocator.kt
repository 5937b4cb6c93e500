package app.onboarding

import android.text.TextUtils
import content.ContentSection
import h8.c_2
import h8.i
import java.util.Locale
import p4.o_2

class CloudImageLocator : OnboardingScreenFactory {
    override fun create(
        locationType: ContentSection,
        imageName: String
    ): i {
        val storage = c_2.b()
        // The section prefix and image name are joined with no separator added.
        val location = "${locationType.location}$imageName"
        o_2.b(!TextUtils.isEmpty(location), "location must not be null or empty")
        val lowerCaseLocation = location.lowercase(Locale.getDefault())
        // Only storage-relative paths are accepted; the prefix check ignores case.
        if (lowerCaseLocation.startsWith("gs://") || lowerCaseLocation.startsWith("https://") || lowerCaseLocation.startsWith("http://")) {
            throw IllegalArgumentException("location should not be a full URL.")
        }
        return storage.d().a(location)
    }
}
