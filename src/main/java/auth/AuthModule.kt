package auth

/**
 * Dagger module for the sign-in and user flag bindings that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class AuthModule
