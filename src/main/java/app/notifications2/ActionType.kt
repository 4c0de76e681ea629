package app.notifications2

/**
 * Перечисление доступных типов действий
 */
enum class ActionType {
    /**
     * Adding a constant breaks any exhaustive when over ActionType until it handles the new case.
     */
    SHARE,    // Поделиться
    COPY,     // Скопировать
    DELETE    // Удалить
}
