package payload

/** The list of seen in-app messaging campaigns that the impression store caches. */
typealias Payload = m8.b_2
