package di.factory

import javax.inject.Provider
import navigation2.Holder
import navigation2.Router

/** Provides a [Holder] built around a new [Router] with its own command queue. */
class CustomRouterFactory(
    val module: CiceroneModule,
) : Provider<Holder<*>> {

    /**
     * Every call wraps a newly created Router; routers are not reused across calls.
     */
    override fun get(): Holder<*> = Holder(Router())
}
