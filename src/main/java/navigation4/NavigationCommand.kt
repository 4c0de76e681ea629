package navigation4

/**
 * One step that [Navigator.executeCommands] applies: [Forward], [ForwardForResult], [Replace],
 * [BackCommand] or [ClearBackStackCommand].
 */
interface NavigationCommand

/**
 * Pops the top back stack entry, or finishes the activity when there is none.
 */
class BackCommand : NavigationCommand

/**
 * Pops every back stack entry.
 */
class ClearBackStackCommand : NavigationCommand
