package ui

/**
 * Provided by the data module (ModuleProvider, selector 2). Nothing in the app reads it yet, so it
 * carries no state.
 */
class ActionBasedUiProvider
