/*
 * Packs several unrelated render or reorder callbacks into one two-argument function object,
 * choosing the behaviour by the kind fixed at construction. The four-argument constructor stores a
 * target and modifier for the rendering kinds 0 to 3 and the default. For those kinds the first
 * call argument must be the Composer and the second is ignored. The two-argument constructor fixes
 * kind 4, a grid reorder handler that reads both arguments as LazyGridItemInfo.
 */
package weldetec.changepassword

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.updateChangedFlags
import ui.dashboard.components.DashboardBalance
import app.dashboard.BalanceModel
import app.delivery.priceComponent
import weldetec.visit.DefaultWeldeTecVisitDateTimeComponent
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import app.reorderable.HapticFeedbackHelper
import app.reorderable.ReorderAction
import weldetec.visit.VisitDateTimeContent

class ComposableLambda : (Any?, Any?) -> Unit {
    private val kind: Int
    private val target: Any?
    private val arg: Any?

    constructor(target: Any?, modifier: Modifier, changed: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg = modifier
    }

    constructor(onSwap: (String, String) -> Unit, hapticFeedbackHelper: HapticFeedbackHelper) {
        kind = 4
        target = onSwap
        arg = hapticFeedbackHelper
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Kinds 0 and 2 cast arg to Modifier.Companion, so they accept only the bare Modifier
            // object; a chained modifier throws ClassCastException.
            0 -> ScreenContent(target as ChangePasswordState, arg as Modifier.Companion, first as Composer, updateChangedFlags(1))
            1 -> (target as VisitDateTimeContent).renderContent(arg as Modifier, first as Composer, updateChangedFlags(7))
            2 -> priceComponent(target as String, arg as Modifier.Companion, first as Composer, updateChangedFlags(1))
            3 -> (target as DefaultWeldeTecVisitDateTimeComponent).renderContent(arg as Modifier, first as Composer, updateChangedFlags(7))
            4 -> {
                // Item keys reach onSwap as their toString() forms, so keys 3 and 7 arrive as "3"
                // and "7".
                val from = first as LazyGridItemInfo
                val to = second as LazyGridItemInfo
                val hapticFeedbackHelper = arg as HapticFeedbackHelper
                (target as (String, String) -> Unit).invoke(from.key.toString(), to.key.toString())
                // Haptic feedback fires only after onSwap returns; if onSwap throws, no haptic is
                // performed.
                hapticFeedbackHelper.performHaptic(ReorderAction.MOVE)
            }
            else -> DashboardBalance(target as BalanceModel, arg as Modifier, first as Composer, updateChangedFlags(1))
        }
    }
}
