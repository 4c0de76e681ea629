/*
 * Composes the address selection screen body in a padded column: a header, a no-address notice, a
 * divider and the contact number block, then a blocking progress bar while the state reports
 * loading. Each part reads its AddressSelectionState from uiState and receives the controller. The
 * header's hide-sheet action is remembered, and is rebuilt only when the coroutine scope or the
 * sheet state changes.
 */
package addressselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.barcode.codec.ComposeUtils
import app.compose.CompositeKeyHashes
import app.design.component.ScreenBlockingProgressBar
import app.messenger.profile.CoroutineActionLauncher
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import ui.divider.Divider

private class AddressSelectionContentLambda(
    private val uiState: MutableState<*>,
    private val state: AddressSelectionController,
    private val scope: CoroutineScope,
    private val viewModel: ModalSheetState,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override operator fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // Padding flags sit under mask 0x6. When the caller left them at zero, a check on padding
        // fills them with 0x4 if it returns true and 0x2 otherwise.
        var dirty: Int = changed
        if (dirty and 0x6 == 0) {
            dirty = dirty or if (composer.M(padding)) 0x4 else 0x2
        }
        // This parses as ((dirty and 0x13) xor 0x12) != 0. With dirty 0x12 the result is 0, so the
        // body runs only if composer.k() is false. With dirty 0x14 the result is 0x2, so the body
        // runs. Otherwise the else branch calls composer.F().
        if (dirty and 0x13 xor 0x12 != 0 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l(
                    "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous>.<anonymous> " +
                        "(AddressSelectionContent.kt:90)",
                    -245012771,
                    dirty,
                    -1,
                )
            }
            // The outer modifier starts from the fraction 1.0f, then takes 16f, and only after
            // that the incoming padding.
            val modifier: Modifier = SizeKt.d(Modifier.Companion, 1.0f)
            val padding: Modifier = PaddingKt.e(
                PaddingKt.f(
                    modifier,
                    16f,
                ),
                padding,
            )
            // Column layout node holding the screen content
            val lambda = ColumnKt.a(
                Arrangement.c,
                Alignment.Companion.m,
                composer,
                0,
            )
            val currentCompositeKeyHash: Int = ComposeUtils.currentCompositeKeyHash(composer)
            val compositionLocalMap: CompositionLocalMap = composer.o()
            val materialized: Modifier = ComposedModifierKt.c(composer, padding)
            val nodeFactory = ComposeUiNode.Companion.b_5
            // A null result stops composition here: invalidApplier is called, and a
            // NullPointerException is thrown if it returns.
            if (composer.l() == null) {
                ComposeUtils.invalidApplier()
                throw NullPointerException()
            }
            composer.D()
            // When h() is true the node factory goes to g, otherwise p is called. In both cases
            // the setters below then run.
            if (composer.h()) {
                composer.g(nodeFactory)
            } else {
                composer.p()
            }
            Updater.a(composer, lambda, ComposeUiNode.Companion.g_4)
            Updater.a(composer, compositionLocalMap, ComposeUiNode.Companion.f_4)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            if (composer.h() || composer.y() != currentCompositeKeyHash) {
                CompositeKeyHashes.update(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            Updater.a(
                composer,
                materialized,
                ComposeUiNode.Companion.d_4,
            )
            val state = state
            // The cast throws a ClassCastException if uiState holds any other type. Later parts
            // read uiState again rather than reusing this value.
            val addressSelectionState = uiState.getValue() as AddressSelectionController.AddressSelectionState
            composer.N(-1633490746)
            val scope = scope
            val scopeChanged: Boolean = composer.A(scope)
            val viewModel = viewModel
            val keysChanged: Boolean = scopeChanged or composer.A(viewModel)
            var rememberedValue: Any? = composer.y()
            // The launcher is rebuilt only when scope or viewModel changed, or when the stored
            // value is identical to Composer.Companion.a. Otherwise the previous instance is
            // reused, and the cast below requires it to be a Function0<Unit>.
            if (keysChanged || rememberedValue === Composer.Companion.a) {
                rememberedValue = CoroutineActionLauncher(scope, viewModel, 1)
                composer.r(rememberedValue)
            }
            val onHideSheet = rememberedValue as Function0<Unit>
            composer.H()
            AddressSelectionHeader(
                addressSelectionState,
                state,
                onHideSheet,
                null,
                composer,
                0,
            )
            // The notice's modifier puts 16f in the second float slot. The contact block's
            // modifier below puts 40f in the fourth slot instead.
            val modifier2: Modifier = SizeKt.e(
                PaddingKt.j(
                    Modifier.Companion,
                    0.0f,
                    16f,
                    0.0f,
                    0.0f,
                    13,
                ),
                1.0f,
            )
            NoAddressNotification(
                state,
                (uiState.getValue() as AddressSelectionController.AddressSelectionState).permissionDenied,
                modifier2,
                composer,
                0x180,
            )
            Divider(
                0.0f,
                6,
                6,
                0L,
                composer,
                PaddingKt.h(Modifier.Companion, 0.0f, 32f, 1),
            )
            val modifier3: Modifier = SizeKt.e(
                PaddingKt.j(
                    Modifier.Companion,
                    0.0f,
                    0.0f,
                    0.0f,
                    40f,
                    7,
                ),
                1.0f,
            )
            AddressSelectionContactNumber(
                uiState.getValue() as AddressSelectionController.AddressSelectionState,
                state,
                modifier3,
                composer,
                0x180,
            )
            composer.s()
            // The progress bar is emitted after s(), and only while loading is true.
            if ((uiState.getValue() as AddressSelectionController.AddressSelectionState).loading) {
                ScreenBlockingProgressBar(composer, 0)
            }
            // ComposerKt.k() runs under the same ComposerKt.h() check as the ComposerKt.l call at
            // the top.
            if (ComposerKt.h()) {
                ComposerKt.k()
            }
        } else {
            composer.F()
        }
    }
}
