package interactor

/**
 * Dagger module for the interactors that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class InteractorModule
