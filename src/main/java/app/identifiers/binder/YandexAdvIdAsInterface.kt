/*
 * Turns a binder into c_2, using the local object when it implements it and a proxy around the
 * binder otherwise.
 */
package app.identifiers.binder

import android.os.IBinder
import com.yandex.metrica.identifiers.impl.c_2

internal object YandexAdvIdAsInterface : (IBinder) -> c_2 {
    override fun invoke(binder: IBinder): c_2 =
        binder.run {
            queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface") as? c_2
                ?: YandexAdvIdInterfaceProxy(binder)
        }
}
