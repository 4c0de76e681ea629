package agreement.compose

import H9.T8_2
import Y0.j0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.designsystem.illustrations.FatalErrorIllustration
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import buttonstyle.ButtonStyle
import f0.W_2
import partners.agreement.PartnersAgreementContract
import text.InitiumText
import theme.ThemeValues

fun ServiceAgreementErrorContent(
    state: PartnersAgreementContract.AgreementState,
    onRefreshClick: () -> Unit,
    modifier: Modifier?,
    onDismissClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(235732715)
    // Change flags per parameter; 0x180 marks the modifier as defaulted
    val dirty = (changed or (if (restartComposer.changedInstance(state)) 4 else 2) or
            (if (restartComposer.changedInstance(onRefreshClick)) 32 else 16) or 0x180 or
            (if (restartComposer.changedInstance(onDismissClick)) 2048 else 1024))
    val resolvedModifier: Modifier?
    if (dirty and 0x493 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        val defaultModifier = Modifier
        if (isTraceInProgress()) {
            traceEventStart(
                235732715,
                dirty,
                -1,
                "my.beeline.hub.ui.showcase.feature.serviceAgreement.ui.ServiceAgreementErrorContent (ServiceAgreementErrorContent.kt:29)"
            )
        }
        // Outer column, scrollable and filled with the background color
        val outerPolicy = l0.m_2.a(l0.b_2.c, R0.c_2.a_2.m, restartComposer, 0)
        val outerKeyHash = T8_2.n(restartComposer)
        val outerLocalMap = restartComposer.currentCompositionLocalMap
        val outerModifier = androidx.compose.ui.c_2.c(restartComposer, defaultModifier)
        val nodeFactory = q1.g_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = q1.g_2.a_2.g_4
        q1_2.a(restartComposer, outerPolicy, setMeasurePolicy)
        val setLocalMap = q1.g_2.a_2.f_4
        q1_2.a(restartComposer, outerLocalMap, setLocalMap)
        val setCompositeKeyHash = q1.g_2.a_2.j
        // Stored key hash is refreshed on insert or mismatch so state under the outer column stays
        // tied to this position.
        if (restartComposer.inserting || restartComposer.rememberedValue() != outerKeyHash) {
            Hj.a_2.j(outerKeyHash, restartComposer, outerKeyHash, setCompositeKeyHash)
        }
        val setModifier = q1.g_2.a_2.d_4
        q1_2.a(restartComposer, outerModifier, setModifier)
        // The whole error view scrolls vertically, keeping the button reachable on short screens.
        val scrollModifier = D6.a_2.r(defaultModifier, D6.a_2.q(restartComposer), true)
        val background = ThemeValues.colors(restartComposer, 0).background
        val backgroundModifier = androidx.compose.foundation.a_2.b(scrollModifier, background.primary, j0_2.a)
        val spacing = 16f
        // 16 of horizontal padding on both sides; the vertical value is left at zero.
        val contentModifier = e_2.h(backgroundModifier, spacing, 0.0f, 2)

        // Inner column, centered vertically and horizontally
        val innerPolicy = l0.m_2.a(l0.b_2.e, R0.c_2.a_2.n, restartComposer, 54)
        val innerKeyHash = T8_2.n(restartComposer)
        val innerLocalMap = restartComposer.currentCompositionLocalMap
        val innerModifier = androidx.compose.ui.c_2.c(restartComposer, contentModifier)
        // Inner node shares the node factory and setters of the outer column; it must be closed
        // before the outer one.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        q1_2.a(restartComposer, innerPolicy, setMeasurePolicy)
        q1_2.a(restartComposer, innerLocalMap, setLocalMap)
        if (restartComposer.inserting || restartComposer.rememberedValue() != innerKeyHash) {
            Hj.a_2.j(innerKeyHash, restartComposer, innerKeyHash, setCompositeKeyHash)
        }
        q1_2.a(restartComposer, innerModifier, setModifier)

        val titleModifier = e_2.h(f_2.e(defaultModifier, 1.0f), 0.0f, spacing, 1)
        val titleStyle = ThemeValues.typography(restartComposer, 0).title
        val titleAlign = M1.h_2(3)
        val message = state.title
        // Set before content is emitted so the restart scope receives the default modifier on this
        // path.
        resolvedModifier = defaultModifier
        InitiumText.text(
            message, titleModifier, 0L, 0L, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle,
            restartComposer, 48, 0, 65020
        )
        val descriptionFullWidth = f_2.e(defaultModifier, 1.0f)
        val wideSpacing = 24f
        val descriptionModifier = e_2.h(descriptionFullWidth, wideSpacing, 0.0f, 2)
        val descriptionStyle = ThemeValues.typography(restartComposer, 0).body
        val textColors = ThemeValues.colors(restartComposer, 0).text
        val descriptionAlign = M1.h_2(3)
        InitiumText.text(
            state.description, descriptionModifier, textColors.secondary, 0L, null, 0L, null, descriptionAlign, 0L, 0,
            false, 0, 0, null, descriptionStyle, restartComposer, 48, 0, 65016
        )
        // Illustration is a fixed 200 square with 24 above, matching the description side padding.
        val illustrationModifier = e_2.j(f_2.n(defaultModifier, 200f), 0.0f, wideSpacing, 0.0f, 0.0f, 13)
        val icon = FatalErrorIllustration.painter(restartComposer)
        W_2.b(icon, null, illustrationModifier, null, restartComposer, 432, 120)
        val buttonModifier = e_2.j(f_2.e(defaultModifier, 1.0f), 0.0f, 34f, 0.0f, 22f, 5)
        val buttonStyle = ButtonStyle.Primary.Default
        val isFlowSuccess = state.isFlowSuccess
        // Label and click handler switch together: after success the button dismisses, otherwise
        // it retries loading.
        val label = if (isFlowSuccess) state.dismissButtonText else state.refreshButtonText
        val onClick = if (isFlowSuccess) onDismissClick else onRefreshClick
        // The button is emitted last, so it sits below the illustration inside the centered
        // column.
        InitiumButton.button(
            label, onClick, buttonModifier, buttonStyle, null, false, null, null, null, null,
            restartComposer, 384, 0, 2032
        )
        // Closes both column nodes (inner first)
        restartComposer.endNode()
        restartComposer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    restartComposer.endRestartGroup()?.updateScope(
        ServiceAgreementErrorContentRestart(state, onRefreshClick, resolvedModifier, onDismissClick, changed)
    )
}
