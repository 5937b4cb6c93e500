/*
 * One process-wide instance lives in the companion, and cached components are never removed.
 */
package g6

/**
 * The app's registry of shared components, looked up by class. A component is created on its first
 * request (it needs a no-argument constructor) and the same instance is returned afterwards.
 */
class ServiceLocator private constructor() {

    private val components = HashMap<Class<*>, Any>()

    /**
     * Synchronized, so two threads asking for the same class get one instance; if the constructor
     * throws, nothing is stored.
     */
    @Synchronized
    fun <T : Any> get(type: Class<T>): T =
        type.cast(components.getOrPut(type) { type.getDeclaredConstructor().newInstance() })

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
