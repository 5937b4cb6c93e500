package di.factory

/**
 * Dagger module for the plain providers that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class ProviderModule
