package navigation

import navigation2.CommandQueue
import navigation2.NavigatorHolder

/**
 * Navigator holder of the auth container: the same queue that [AuthRouter] sends to, so its
 * commands wait until the container sets a navigator.
 */
class AuthNavigator(val commandQueue: CommandQueue) : NavigatorHolder by commandQueue
