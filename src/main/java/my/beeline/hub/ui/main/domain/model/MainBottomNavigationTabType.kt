/*
 * Lists the seven tab kinds that a bottom navigation tab can take as its type.
 */
package my.beeline.hub.ui.main.domain.model

enum class MainBottomNavigationTabType {
    SHOWCASE, DASHBOARD, FMC_DASHBOARD, MESSAGES, DETAILS, FMC_PRICE_PLAN, SIMPLY
}
