package di.factory

/**
 * Dagger module for the navigation (router holder) and CRM bindings.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class CiceroneModule
