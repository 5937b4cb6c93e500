package di.gift

/**
 * Dagger module for the gift and user flag bindings.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class GiftModule
