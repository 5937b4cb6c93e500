// Stand-in for in-app messaging's message stream and settings call (not served): which campaigns are live now, and applying settings off the main thread.
package inapp

import app.callbacks.FiamClock

/** Whether this device is a test device, which sees every campaign at any time. */
class TestDeviceHelper(@Volatile var isTestDevice: Boolean = false)

/** The campaign stream's clock and test-device state. */
class MessageStreamManager(
    val testDeviceHelper: TestDeviceHelper = TestDeviceHelper(),
    val clock: FiamClock = FiamClock()
)

/** Kind 1 applies [settings] to [remoteConfig]; the call runs on the config's executor. */
class DeferredCall(
    private val remoteConfig: remoteconfig.RemoteConfig,
    private val settings: remoteconfig.ConfigSettings,
    private val kind: Int
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        require(kind == 1) { "Unknown deferred call $kind" }
        remoteConfig.applySettings(settings)
        return null
    }
}
