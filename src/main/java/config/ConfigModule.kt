package config

/**
 * Dagger module for the remote config and host bindings that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class ConfigModule
