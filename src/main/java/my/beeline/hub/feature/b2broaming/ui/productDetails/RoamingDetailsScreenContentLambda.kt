@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package my.beeline.hub.feature.b2broaming.ui.productDetails

import kotlinx.coroutines.CoroutineScope
import actions.ConnectClickAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import kotlinx.collections.immutable.toImmutableList
import loading.LoadingContent
import app.popup.ModalSheetState
import progress.ProgressBarKt
import app.roaming.ui.B2BRoamingConnectedStatusScreenKt
import app.roaming.ui.B2BRoamingStatusKt

/** Scaffold content of the B2B roaming product details screen. */
class RoamingDetailsScreenContentLambda(
    public final val viewModel: DefaultB2BRoamingDetailsComponent,
    public final val router: CoroutineScope,
    public final val analytics: ModalSheetState,
    public final val uiState: MutableState<B2BRoamingDetailsComponent.B2BRoamingDetailsState>
) : Function3<PaddingValues, Composer, Int, Unit> {
  public override operator fun invoke(
    scaffoldPadding: PaddingValues,
    composer: Composer,
    `$changed`: Int
  ): Unit {
    // Bits 1–2 (mask 6) hold the change state of scaffoldPadding: 4 means changed, 2 means same, 0
    // means not yet known to the caller and must be compared here.
    var `$changed` = `$changed`
    if (`$changed` and 6 == 0) {
      `$changed` = `$changed` or (if (composer.changed(scaffoldPadding)) 4 else 2)
    }
    // Masking with 19 checks the padding bits together with the force bit; 18 means the padding is
    // unchanged and nothing is forced, so the whole body can be skipped when the composer allows
    // it.
    if (`$changed` and 19 == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1616185985, `$changed`, -1,
            "my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous>.<anonymous> (B2BRoamingDetailsScreenContent.kt:97)")
      }
      val modifier: Modifier = Modifier.fillMaxSize(1.0F).padding(scaffoldPadding)
      val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val compositeKeyHash: Int = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materializedModifier: Modifier = composer.materializeModifier(modifier)
      val constructor = ComposeUiNode.Constructor
      // Creating a layout node needs a UI applier; any other applier ends composition here instead
      // of emitting a node into the wrong tree.
      if (composer.applier == null) {
        invalidApplier()
      }
      // Column layout node
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written to the node only on insert or when it differs from the remembered
      // one, so an unchanged node gets no redundant apply.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
      // Each optional section sits in its own replace group, so showing or hiding one does not
      // shift the slots of the sections after it.
      composer.startReplaceGroup(-634372050)
      val isLoading: Boolean = uiState.value.isLoading
      val empty = Composer.Empty
      if (isLoading) {
        composer.startReplaceGroup(1849434622)
        // The dismiss lambda captures nothing, so it is created once and reused for the whole life
        // of this slot.
        var onDismissRequest: Any? = composer.rememberedValue()
        if (onDismissRequest === empty) {
          onDismissRequest = {}
          composer.updateRememberedValue(onDismissRequest)
        }
        composer.endReplaceGroup()
        ProgressBarKt.ProgressBar(onDismissRequest as () -> Unit, null, LoadingContent.content, composer, 390, 2)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(-634365293)
      // The status screen, the success screen and the loader are not exclusive; if several flags
      // are true at once, all of them are emitted in this column, in this order.
      if (uiState.value.showStatusScreen) {
        val statusScreenData = uiState.value.statusScreenData
        composer.startReplaceGroup(5004770)
        // The remembered method reference is rebuilt only when the viewModel instance changes, so
        // the status screen does not see a new lambda on every recomposition.
        val backClickChanged: Boolean = composer.changedInstance(viewModel)
        var onBackClick: Any? = composer.rememberedValue()
        if (backClickChanged || onBackClick === empty) {
          onBackClick = viewModel::onBackClick
          composer.updateRememberedValue(onBackClick)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val mainClickChanged: Boolean = composer.changedInstance(viewModel)
        var onMainClick: Any? = composer.rememberedValue()
        if (mainClickChanged || onMainClick === empty) {
          onMainClick = viewModel::navigateToMain
          composer.updateRememberedValue(onMainClick)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val servicesClickChanged: Boolean = composer.changedInstance(viewModel)
        var onConnectedServicesClick: Any? = composer.rememberedValue()
        if (servicesClickChanged || onConnectedServicesClick === empty) {
          onConnectedServicesClick = viewModel::navigateToConnectedServices
          composer.updateRememberedValue(onConnectedServicesClick)
        }
        composer.endReplaceGroup()
        B2BRoamingStatusKt.B2BRoamingStatusScreen(statusScreenData, onBackClick as () -> Unit,
            onMainClick as () -> Unit, onConnectedServicesClick as () -> Unit, null, composer, 0)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(-634351578)
      if (uiState.value.showSuccessStatusScreen) {
        val statusScreenData = uiState.value.statusScreenData
        composer.startReplaceGroup(5004770)
        val mainClickChanged: Boolean = composer.changedInstance(viewModel)
        var onMainClick: Any? = composer.rememberedValue()
        if (mainClickChanged || onMainClick === empty) {
          onMainClick = viewModel::navigateToMain
          composer.updateRememberedValue(onMainClick)
        }
        composer.endReplaceGroup()
        B2BRoamingConnectedStatusScreenKt.B2BRoamingConnectedStatusScreen(statusScreenData,
            onMainClick as () -> Unit, null, composer, 0)
      }
      composer.endReplaceGroup()
      // The weight is constant here, so this check can never throw; it shows the positive-weight
      // rule that LayoutWeightElement needs.
      if (!(1.0F > 0.0)) {
        throwIllegalArgumentException("invalid weight; must be greater than zero")
      }
      // Weight 1 with fill = true makes the details take all height left after the bottom bar,
      // which keeps the bar pinned to the bottom.
      val detailsModifier: Modifier = LayoutWeightElement(1.0F, true).padding(horizontal = 16.dp)
      // A null productData turns all three details arguments into null, and ProductDetails
      // receives them as they are.
      val title: String? = uiState.value.productData?.miniHeader
      val bundleGroups = uiState.value.productData?.bundleGroups?.toImmutableList()
      val accordeons = uiState.value.productData?.accordeons?.toImmutableList()
      ProductDetailsKt.ProductDetails(title, bundleGroups, accordeons, detailsModifier, composer, 0)
      val bottomBarModifier: Modifier = Modifier.fillMaxWidth(1.0F)
      // A missing product, price or text shows as an empty string in the bottom bar.
      val priceText: String = uiState.value.productData?.price?.value?.text ?: ""
      val shortDescription: String = uiState.value.productData?.shortDescription ?: ""
      val localization = uiState.value.localization
      composer.startReplaceGroup(-1746271574)
      // Non-short-circuit: every captured instance is recorded in the composer
      val connectClickChanged: Boolean = composer.changedInstance(viewModel) or
          composer.changedInstance(router) or composer.changedInstance(analytics)
      var onConnectClick: Any? = composer.rememberedValue()
      if (connectClickChanged || onConnectClick === empty) {
        // The click action is rebuilt whenever any of the three captured instances changes, so it
        // never holds a stale viewModel, router or analytics.
        onConnectClick = ConnectClickAction(viewModel, router, analytics, 1)
        composer.updateRememberedValue(onConnectClick)
      }
      composer.endReplaceGroup()
      ProductDetailsKt.ProductDetailsBottomBar(24576, composer, bottomBarModifier, priceText, shortDescription,
          localization.buttonText, onConnectClick as () -> Unit)
      // Closes the Column node opened above; every start/end group in between must be balanced
      // before this line is reached.
      composer.endNode()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
