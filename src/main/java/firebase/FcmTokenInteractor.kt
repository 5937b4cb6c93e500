package firebase

/** The push token source is app.firebase.TokenProvider (app.firebase.InstanceIdSource builds it). */
typealias FcmTokenInteractor = app.firebase.TokenProvider
