package di.core

/**
 * Dagger module for the core bindings (preferences, caches, remote config readers).
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class CoreModule
