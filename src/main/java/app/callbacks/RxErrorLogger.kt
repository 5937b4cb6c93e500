package app.callbacks

import videos.VideoOrderComparator as SubjectVideoComparator
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.learning.UserClass

/**
 * Обработчики без захваченных значений: логгеры ошибок и простые преобразования.
 * Конкретное действие выбирается по [id].
 */
class RxErrorLogger(@JvmField val id: Int) : Consumer<Any?>, Function<Any?, Any?> {

    /**
     * Ids are shared between apply and accept. FROM_ITERABLE and SERVICE_FETCH_ERROR are both id
     * 0, and the same holds for ids 1 and 2. So the behaviour depends on whether the instance is
     * used as a Function or a Consumer.
     */
    companion object {

        /**
         * Оборачивает список в Observable.
         */
        @JvmField
        val FROM_ITERABLE = RxErrorLogger(0)

        /**
         * Сортирует список видео предмета.
         */
        @JvmField
        val SORT_VIDEOS = RxErrorLogger(1)

        /**
         * Возвращает uuid класса пользователя.
         */
        @JvmField
        val USER_CLASS_UUID = RxErrorLogger(2)

        /**
         * Логгер ошибки получения сервисных данных.
         */
        @JvmField
        val SERVICE_FETCH_ERROR = RxErrorLogger(0)

        /**
         * Логгер ошибки, возникшей при обработке другой ошибки.
         */
        @JvmField
        val ERROR_HANDLING_ERROR = RxErrorLogger(1)

        /**
         * Логгер подписки.
         */
        @JvmField
        val SUBSCRIBE_LOG = RxErrorLogger(2)

        /**
         * Логгер ошибки получения конфигурации AppClassParams.
         */
        @JvmField
        val APP_CLASS_PARAMS_ERROR = RxErrorLogger(3)

        /**
         * Логгер ошибки получения конфигурации AppClassParams.
         */
        @JvmField
        val APP_CLASS_PARAMS_LOAD_ERROR = RxErrorLogger(4)

        /**
         * Логгер ошибок отправки кода в CRM.
         */
        @JvmField
        val CRM_SUBMIT_ERROR = RxErrorLogger(5)

    }

    override fun apply(t: Any): Any? {
        return when (id) {
            // Each list element becomes its own emission; an empty list completes with no items.
            0 -> Observable.fromIterable(t as List<*>)
            // sortedWith returns a new list and leaves the input list unchanged.
            1 -> (t as List<*>).sortedWith(SubjectVideoComparator())
            else -> (t as UserClass).uuid
        }
    }

    /**
     * Every id above 5 logs as a CRM submit error.
     */
    override fun accept(t: Any?) {
        when (id) {
            0 -> {
                val error = t as Throwable
                app.logging.a_2.a.c("Service fetch error: " + error.message)
            }
            1 -> app.logging.a_2.a.a("Error while handling error: " + (t as Throwable))
            // The item is ignored for this id.
            2 -> app.logging.a_2.a.a("exec() -> subscribe")
            3 -> app.logging.a_2.a.c("Error while get AppClassParams config: " + (t as Throwable))
            4 -> app.logging.a_2.a.c("Error while get AppClassParams config: " + (t as Throwable))
            else -> app.logging.a_2.a.c("Error while submitting code to crm: " + (t as Throwable))
        }
    }
}
