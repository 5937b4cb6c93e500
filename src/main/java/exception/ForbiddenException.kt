package exception

import java.io.IOException

/**
 * The server answered 403: the user may not have what was asked for. Never retried.
 * An IOException so that OkHttp hands it to the caller's call instead of crashing its thread.
 */
class ForbiddenException : IOException()
