package data

/**
 * Dagger module for the data layer (network client, caches, billing start) that AppComponent is built with.
 * Its factories only check the module's type; each binding is built in di/factory.
 */
class DataModule
