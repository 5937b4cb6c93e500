package app.callbacks

/** The in-app messaging impression store whose in-memory list ActionConsumer case 0 refreshes. */
typealias ValueCache = c7.j0_2
