/*
 * Draws the body of the no-camera screen inside the padding it is given: a camera image, a title,
 * a centered explanation, a weighted spacer and an allow-access button, all as children of one
 * layout node. invoke follows the Compose restart rules. It folds whether innerPadding changed
 * into the dirty bits, skips the whole body when nothing changed and the composer allows skipping,
 * and otherwise emits the node and its children. The button calls onAllowClick, which
 * NoCameraScreen passes in as its onClick.
 */
package valvono

import my.beeline.hub.R
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.text.TextKt
import theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.ui.composable.SpacerComponent
import localization.Translator

class NoCameraContentLambda(
  private val localizationManager: Translator,
  private val onAllowClick: () -> Unit
) : (PaddingValues, Composer, Int) -> Unit {
  override operator fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
    var dirty = changed
    // When the caller leaves bits 2 and 4 clear, composer.changed compares innerPadding with the
    // stored value: 4 marks it as changed and 2 as unchanged.
    if (dirty and 6 == 0) dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
    // The masked value 18 needs innerPadding unchanged (2), bit 16 set and bit 1 clear. For
    // example, changed 16 with equal padding gives 18, and the body is skipped while the composer
    // is skipping.
    if (dirty and 0x13 == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1576232564,
          dirty,
          -1,
          "my.beeline.hub.identification.valvono.NoCameraScreen.<anonymous> (BaseValvoNoFragment.kt:397)"
        )
      }
      val modifier = androidx.compose.foundation.layout.e_2.g(
        androidx.compose.foundation.layout.e_2.e(Modifier, innerPadding),
        16.0f,
        40.0f
      )
      val horizontalAlignment = R0.c_2.a_2.n
      val measurePolicy = l0.m_2.a(l0.b_2.c, horizontalAlignment, composer, 48)
      val compositeKeyHash = H9.T8_2.n(composer)
      val localMap = composer.currentCompositionLocalMap
      val materializedModifier = composer.materializeModifier(modifier)
      val factory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        H9.T8_2.p()
      }
      // A new node is created only while inserting. On recomposition the existing node is reused,
      // and its measure policy, locals and modifier are updated in place.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The composite key hash is applied only on insert or when it differs from the remembered
      // one.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
      f0.W_2.a(
        w1.c_2.a(R.drawable.ic_camera_black, composer, 0),
        null,
        androidx.compose.foundation.layout.f_2.n(Modifier, 240.0f),
        null,
        null,
        0.0f,
        null,
        composer,
        432,
        120
      )
      SpacerComponent.spacer(androidx.compose.foundation.layout.e_2.f(Modifier, 12.0f), composer, 6)
      TextKt.Text(
        localizationManager.translate("permission_disabled_camera_title"),
        null,
        0L,
        0L,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        AppTheme.typography(composer, 0).divider,
        composer,
        0,
        0,
        65534
      )
      SpacerComponent.spacer(androidx.compose.foundation.layout.e_2.f(Modifier, 8.0f), composer, 6)

      val description = localizationManager.translate("camera_permission.declined.description")
      val bodyStyle = AppTheme.typography(composer, 0).body
      TextKt.Text(
        description,
        null,
        0L,
        0L,
        null,
        0L,
        null,
        TextAlign.Center,
        0L,
        0,
        false,
        0,
        0,
        null,
        bodyStyle,
        composer,
        0,
        0,
        65022
      )
      // The constant weight 1.0 always passes this check. LayoutWeightElement with fill set to
      // true asks the parent for the leftover space.
      require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
      SpacerComponent.spacer(LayoutWeightElement(1.0f, true), composer, 0)
      // CameraScreenLambda wires onAllowClick to startCameraFlow, so a tap checks the camera
      // permission again or asks for it.
      InitiumStandardButton(localizationManager.translate("allow_access"), onAllowClick, null, null, null, false, null, null, null, null, composer, 0, 0, 2044)
      // Closes the node opened by startReusableNode; every child emitted above belongs to it.
      composer.endNode()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
