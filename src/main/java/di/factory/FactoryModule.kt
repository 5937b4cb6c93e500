package di.factory

/**
 * Dagger module for the factory-made bindings that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class FactoryModule
