package api

/**
 * Dagger module for the Retrofit interfaces that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class ApiModule
