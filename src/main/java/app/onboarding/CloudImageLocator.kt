/*
 * Builds a Firebase Storage reference by joining the section's path and the image name with no
 * separator, after requiring the joined text to be non-empty.
 */
package app.onboarding

import android.text.TextUtils
import content.ContentSection
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.Locale

class CloudImageLocator : OnboardingScreenFactory {
    override fun create(
        locationType: ContentSection,
        imageName: String
    ): StorageReference {
        val storage = FirebaseStorage.getInstance()
        val location = "${locationType.path}$imageName"
        Preconditions.checkArgument(!TextUtils.isEmpty(location), "location must not be null or empty")
        val lowerCaseLocation = location.lowercase(Locale.getDefault())
        if (lowerCaseLocation.startsWith("gs://") || lowerCaseLocation.startsWith("https://") || lowerCaseLocation.startsWith("http://")) {
            throw IllegalArgumentException("location should not be a full URL.")
        }
        return storage.reference.child(location)
    }
}
