package app.subscription

class SignalProvider : SignalSource {
    /**
     * Reached only through trigger; each emit sends Unit to it.
     */
    private val signal = db.b_2<Unit>()

    override val trigger: da.p_2<Unit>
        get() = signal

    override fun emit() {
        signal.c(Unit)
    }
}
