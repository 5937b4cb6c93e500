/*
 * Turns a binder into the identifier service: an in-process object that implements the interface
 * is used directly, otherwise a proxy wraps the binder.
 */
package app.identifiers.binder

import android.os.IBinder

internal object OpenDeviceIdAsInterface : (IBinder) -> OpenDeviceIdentifierService {
    override fun invoke(binder: IBinder): OpenDeviceIdentifierService =
        binder.run {
            queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    as? OpenDeviceIdentifierService
                ?: OpenDeviceIdentifierServiceProxy(binder)
        }
}
