package app.rating

/**
 * Whether the app was updated since the user last answered the rate-app prompt: the version
 * stored with that answer is older than the current one ([RateAppVersionCheck]).
 */
typealias IsAppUpdatedSinceLastRate = RateAppVersionCheck
