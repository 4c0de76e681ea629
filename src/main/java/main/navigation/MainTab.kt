package main.navigation

/**
 * Вкладки главного экрана.
 */
enum class MainTab { SHOWCASE, DASHBOARD, MESSAGES, MARKET, SIMPLY }
