package navigation2

/**
 * One step of navigation that a [Router] sends and a [Navigator] applies to the screen.
 */
interface NavCommand
