package app.screens

import backpress.BackPressHandler
import info.InfoComponent
import panels.PanelComponent
import app.feature.main.ScreenComponent
import sections.SectionComponent

/**
 * Вызывает метод без аргументов у [target]; какой именно метод — определяет [actionType].
 */
internal class DelegatedAction(private val target: Any,
                               private val actionType: Int) : () -> Unit {
    /**
     * The cast to the type for actionType fails with ClassCastException if target is of a
     * different type.
     */
    override fun invoke() {
        when (actionType) {
            0 -> (target as GoldenNumbersComponent).onBackClicked()
            1 -> (target as ScreenComponent).onAction()
            2 -> (target as PanelComponent).onAction()
            3 -> (target as SectionComponent).onAction()
            4 -> (target as InfoComponent).showInfo()
            else -> (target as BackPressHandler).onBackPressed()
        }
    }
}
