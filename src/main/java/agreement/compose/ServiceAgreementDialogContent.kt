package agreement.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.L_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.services4.Service as Service2
import my.beeline.hub.designsystem.foundation.LocalInitiumColors
import my.beeline.hub.designsystem.foundation.InitiumColors
import partners.agreement.PartnersAgreementContract
import surface.InitiumSurface

fun AgreementDialogContent(
    service: Service2,
    component: PartnersAgreementContract,
    modifier: Modifier.Companion?,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-87711540)
    // Change flags per parameter; 0x180 marks the modifier as defaulted
    val dirty = (changed or (if (restartComposer.changedInstance(service)) 4 else 2) or
            (if (restartComposer.changed(component)) 32 else 16) or 0x180 or
            (if (restartComposer.changedInstance(onDismiss)) 2048 else 1024))
    val resolvedModifier: Modifier.Companion?
    if (dirty and 0x493 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        // When skipped the caller's modifier is kept for the restart scope; when composed the
        // default modifier is used instead.
        resolvedModifier = modifier
    } else {
        resolvedModifier = Modifier
        if (isTraceInProgress()) {
            traceEventStart(
                -87711540,
                dirty,
                -1,
                "my.beeline.hub.ui.showcase.feature.serviceAgreement.ui.AgreementDialogContent (ServiceAgreementDialogContent.kt:27)"
            )
        }
        val state = Y2.b_2.a(component.state, restartComposer)
        val aBased = state.value.dismissed
        restartComposer.startReplaceableGroup(-1633490746)
        // Bits 0x1c00 hold the onDismiss flag; 2048 means that instance changed since the last
        // composition.
        val isMod = (dirty and 0x1c00) == 2048
        val dismissRead = restartComposer.changed(state)
        val orChanged = isMod or dismissRead
        val oldValue = restartComposer.rememberedValue()
        val composerEmpty = Composer.Empty
        var updatedOldValue = oldValue
        // The effect is rebuilt when onDismiss or the state object changes, so it always reads the
        // current callback and state.
        if (orChanged || oldValue == composerEmpty) {
            val effect = AgreementDialogEffect(onDismiss, state, null)
            restartComposer.updateRememberedValue(effect)
            updatedOldValue = effect
        }
        restartComposer.endReplaceableGroup()
        // The effect is keyed on the dismissed flag, so it restarts each time that flag flips.
        L_2.f(aBased, updatedOldValue as Function2<Any?, Any?, Any?>, restartComposer, 0)
        val cornerRadius = AgreementDialogDimens.cornerRadius
        // Only the top two corners are rounded, giving a sheet-like surface that is flat at the
        // bottom.
        val surfaceShape = s0.g_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        restartComposer.startReplaceableGroup(-570432651)
        if (isTraceInProgress()) {
            traceEventStart(
                -570432651,
                0,
                -1,
                "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
            )
        }
        val colors = restartComposer.consume(LocalInitiumColors) as InitiumColors
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        restartComposer.endReplaceableGroup()
        val containerColor = colors.background
        val lambdaCache = L0.e_2.c(
            1242606439,
            restartComposer,
            AgreementDialogContentLambda(component, service, onDismiss, state)
        )
        InitiumSurface.surface(
            resolvedModifier,
            surfaceShape,
            0,
            containerColor.primary,
            0L,
            null,
            0.0f,
            lambdaCache,
            restartComposer,
            12582918,
            116
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // The restart scope recomposes with the original changed flags, not the computed dirty value.
    restartComposer.endRestartGroup()?.updateScope(
        AgreementDialogContentRestart(service, component, resolvedModifier, onDismiss, changed)
    )
}
