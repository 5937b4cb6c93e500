package di.factory

/**
 * Dagger module for the application-wide bindings (log tree, preference readers).
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class AppModule
