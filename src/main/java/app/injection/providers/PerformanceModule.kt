package app.injection.providers

/**
 * Dagger module of performance monitoring: holds the API object its providers hand out; the
 * remote config manager comes from its own instance.
 */
class PerformanceModule(val apiHolder: Any)
