/*
 * Runs one of two actions chosen by an integer code: 0 returns whatever an AppModule's loadData
 * yields, and any other code runs the LogoutUseCase handler and returns Unit.
 */
package app.tasks2

import app.di.AppModule
import app.subscription.LogoutUseCase
import java.util.concurrent.Callable

internal class TaskCallable(
    private val target: Any,
    private val type: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> (target as AppModule).loadData()
            else -> {
                (target as LogoutUseCase).handler.run()
                Unit
            }
        }
    }
}
