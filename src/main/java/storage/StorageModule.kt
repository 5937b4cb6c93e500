package storage

/**
 * Dagger module for the database and preference stores that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class StorageModule
