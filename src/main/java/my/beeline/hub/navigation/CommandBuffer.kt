package my.beeline.hub.navigation

class CommandBuffer: NavigatorHolder {
    private var navigator: Navigator? = null
    /**
     * Each entry keeps one batch of commands, so batches replay in the order they were issued.
     */
    private val pendingCommands = ArrayList<Array<out Command>>()

    // Commands issued while no navigator is attached are kept until one is set
    fun executeCommands(vararg commands: Command) {
        // When a navigator is attached the batch runs at once and is never buffered.
        navigator?.applyCommands(commands) ?: pendingCommands.add(commands)
    }

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        // Queued batches are replayed before clearing, so none is lost or run twice.
        for (commands in pendingCommands) {
            navigator.applyCommands(commands)
        }
        pendingCommands.clear()
    }

    override fun removeNavigator() {
        navigator = null
    }
}
