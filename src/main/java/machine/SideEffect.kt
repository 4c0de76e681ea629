package machine

/** Side effects of the context menu's transitions: send a count, await a result, close, finish. */
sealed class SideEffect {
    data class Send(val count: Int) : SideEffect()

    object Await : SideEffect()

    object Close : SideEffect()

    object Finish : SideEffect()
}
