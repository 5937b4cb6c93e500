package navigation

import navigation2.CommandQueue
import navigation2.Router

/**
 * Router of the auth container's own screens; it sends to the queue that [AuthNavigator] holds, not
 * to the activity's.
 */
class AuthRouter(commandQueue: CommandQueue) : Router(commandQueue)
