package app.subscription

import app.error2.ErrorTypeCallback
import profile.UpdateProfileTask

class RemoteProfileRepository(
    val errorEngine: ErrorTypeCallback
) : ProfileRepository {
    override fun updateProfile(firstName: String?, phone: String?): da.a_2 {
        // A null firstName or phone reaches UpdateProfileTask unchanged.
        return oa.c_2(UpdateProfileTask(firstName, phone, this))
    }
}
