package di.factory

import javax.inject.Provider
import navigation2.CustomRouter
import navigation2.Holder

/** Provides a [Holder] built around a new [CustomRouter]. */
class CustomRouterFactory(
    val module: CiceroneModule,
) : Provider<Holder<*>> {

    /**
     * Every call wraps a newly created CustomRouter; routers are not reused across calls.
     */
    override fun get(): Holder<*> = Holder.create(CustomRouter())
}
