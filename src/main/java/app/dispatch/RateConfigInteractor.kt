package app.dispatch

/** The rate-app prompt's rules from the remote config; [RateConfigProvider] under the name the factories use. */
typealias RateConfigInteractor = RateConfigProvider
