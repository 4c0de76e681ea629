/*
 * Renders the agreement sheet's body as a composable function object. Each invoke emits one column
 * layout node holding a drag handle, then exactly one of loader, agreement content or error
 * content, chosen from the current value of state. The click callbacks given to the content are
 * kept in the composer's remembered slots, so the same lambda instances are passed on across
 * recompositions until component, service or onDismiss changes. Group starts and ends, and the
 * node start and endNode, come in matched pairs on every path, and that pairing must be kept when
 * branches are edited.
 */
package agreement.compose

import H9.T8_2
import Y0.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.services4.Service as Service2
import partners.agreement.PartnersAgreementContract
import q5.N_2
import theme.ThemeValues

// Surface content of the agreement dialog: a drag handle followed by loader, agreement or error content
class AgreementDialogContentLambda(
    val component: PartnersAgreementContract,
    val service: Service2,
    val onDismiss: () -> Unit,
    val state: State<PartnersAgreementContract.AgreementState>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // Kotlin's infix and binds tighter than !=, so this tests (changed and 3). For example,
        // changed = 2 with a skipping composer goes to skipToGroupEnd and nothing is emitted
        // again, while changed = 0 or 1, or a composer that is not skipping, runs the full body.
        if (changed and 3 != 2 || !composer.skipping) {
            // Trace start and the traceEventEnd near the end are both guarded by
            // isTraceInProgress, so they stay paired and cost nothing when no trace runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    1242606439,
                    changed,
                    -1,
                    "my.beeline.hub.ui.showcase.feature.serviceAgreement.ui.AgreementDialogContent.<anonymous> (ServiceAgreementDialogContent.kt:44)"
                )
            }
            val alignment = R0.c_2.a_2.n
            val modifier = Modifier
            // Column measure policy with top arrangement and the given horizontal alignment
            val measurePolicy = l0.m_2.a(l0.b_2.c, alignment, composer, 48)
            val currentCompositeKeyHash = T8_2.n(composer)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = q1.g_2.a_2.b_5
            // A node can't be emitted without an applier, so with none the method ends by throwing
            // NullPointerException before any node is started.
            if (composer.applier == null) {
                T8_2.p()
                throw NullPointerException()
            }
            // On first insertion a new layout node is made from nodeFactory, and afterwards the
            // existing one is reused through useNode; the endNode below closes it after whichever
            // branch ran.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q1_2.a(composer, measurePolicy, q1.g_2.a_2.g_4)
            q1_2.a(composer, currentCompositionLocalMap, q1.g_2.a_2.f_4)
            val setCompositeKeyHash = q1.g_2.a_2.j
            // The composite key hash is passed on only when inserting or when it differs from the
            // remembered value, so an unchanged hash causes no write.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                G7.d_2.h(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            q1_2.a(composer, modifierMaterialized, q1.g_2.a_2.d_4)
            // The drag handle is built from handleTopPadding, the theme's small shape,
            // fill.primary, handleWidth and handleHeight, and it is emitted before the branch
            // below, so it shows in every state.
            val handleModifier = N_2.e(
                androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, AgreementDialogDimens.handleTopPadding, 0.0f, 0.0f, 13),
                ThemeValues.shapes(composer, 0).small
            )
            val handleColors = ThemeValues.colors(composer, 0).fill
            val bkg = androidx.compose.foundation.a_2.b(handleModifier, handleColors.primary, j0_2.a)
            val handleHeight = AgreementDialogDimens.handleHeight
            l0.f_2.a(
                androidx.compose.foundation.layout.f_2.o(bkg, AgreementDialogDimens.handleWidth, handleHeight),
                composer,
                0
            )
            // Loading is checked first, so the loader shows even when an agreement is already
            // held; each branch opens a group with its own key, so switching branch replaces the
            // group instead of reusing its slots.
            if (state.value.isLoading) {
                composer.startReplaceableGroup(1328418538)
                LoaderContent(null, composer, 0)
                composer.endReplaceableGroup()
            } else {
                val co = state.value.serviceAgreement

                val composerEmpty = Composer.Empty

                // Only a present agreement with an unfinished flow shows the agreement content; a
                // null agreement or a finished flow both fall to the error content, which after a
                // finished flow offers close instead of refresh.
                if (co != null && !state.value.isFlowSuccess) {

                    composer.startReplaceableGroup(1328422196)
                    val stateVal = state.value
                    composer.startReplaceableGroup(-1633490746)
                    val changedPrincipal: Boolean = composer.changedInstance(component)
                    val changedService = composer.changedInstance(service)
                    val orChanged = changedPrincipal or changedService
                    // The send action is rebuilt only when component or service is a different
                    // instance than before, or when the slot still holds Composer.Empty on first
                    // use; otherwise the stored lambda is passed on unchanged.
                    val maybePrincipalEqualsEmpty = composer.rememberedValue()
                    var updatedMaybe = maybePrincipalEqualsEmpty
                    if (!orChanged) {
                        val isSame = maybePrincipalEqualsEmpty == composerEmpty
                        if (!isSame) {
                            updatedMaybe = maybePrincipalEqualsEmpty
                        } else {
                            // The lambda captures the current component and service, which is why
                            // a change in either must replace it.
                            val newValue = { component.sendAgreement(service) }
                            composer.updateRememberedValue(newValue)
                            updatedMaybe = newValue
                        }
                    } else {
                        val action = { component.sendAgreement(service) }
                        composer.updateRememberedValue(action)
                        updatedMaybe = action
                    }
                    composer.endReplaceableGroup()
                    // A second remembered slot holds the terms link action, built the same way.
                    composer.startReplaceableGroup(-1633490746)
                    val changedComp = composer.changedInstance(component)
                    val changedService2 = composer.changedInstance(service)
                    val orChanged2 = changedComp or changedService2
                    val updated2Maybe = composer.rememberedValue()
                    var finalUpdated2Maybe = updated2Maybe
                    if (!orChanged2) {
                        val isSame2 = updated2Maybe == composerEmpty
                        if (!isSame2) {
                            finalUpdated2Maybe = updated2Maybe
                        } else {
                            val retry = { component.openTermsConditions(service) }
                            composer.updateRememberedValue(retry)
                            finalUpdated2Maybe = retry
                        }
                    } else {
                        val retry = { component.openTermsConditions(service) }
                        composer.updateRememberedValue(retry)
                        finalUpdated2Maybe = retry
                    }
                    composer.endReplaceableGroup()
                    // rememberedValue returns Any?, so the stored callbacks are cast back; every
                    // write to these slots in this method stores such a lambda.
                    ServiceAgreementContent(
                        stateVal,
                        updatedMaybe as () -> Unit,
                        finalUpdated2Maybe as () -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1768331860)
                    val stat1 = state.value
                    composer.startReplaceableGroup(5004770)
                    val changedPrincipalVal = composer.changedInstance(component)
                    val updateMaybe0 = composer.rememberedValue()
                    var finalUpdate0 = updateMaybe0

                    // Refresh reloads the agreement, recreated only when the component instance
                    // changes.
                    if (changedPrincipalVal || updateMaybe0 == composerEmpty) {
                        val byId = { component.loadAgreement() }
                        composer.updateRememberedValue(byId)
                        finalUpdate0 = byId
                    }
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    // Unlike the instance checks above, changed compares onDismiss by equality,
                    // and the stored wrapper calls the onDismiss captured when it was made.
                    val changedComponent = composer.changed(onDismiss)
                    val updateMaybe1 = composer.rememberedValue()
                    var finalUpdate1 = updateMaybe1

                    if (changedComponent || updateMaybe1 == composerEmpty) {
                        val byIdComp = { onDismiss() }
                        composer.updateRememberedValue(byIdComp)
                        finalUpdate1 = byIdComp
                    }
                    composer.endReplaceableGroup()
                    ServiceAgreementErrorContent(
                        stat1,
                        finalUpdate0 as () -> Unit,
                        null,
                        finalUpdate1 as () -> Unit,
                        composer,
                        0
                    )
                    composer.endReplaceableGroup()
                }
            }
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps everything emitted last time, including the remembered callbacks.
            composer.skipToGroupEnd()
        }
    }
}
