package repository

/**
 * Dagger module for the repositories that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class RepositoryModule
