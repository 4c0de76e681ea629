package app.colors2

/**
 * Цвета для действий.
 */
data class Action(
    val accent: ActionState,
    val accentNova: ActionState,
    val neutral: ActionState,
    val negative: ActionState
)
