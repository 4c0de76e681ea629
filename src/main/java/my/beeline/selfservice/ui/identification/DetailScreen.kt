/*
 * Renders the start-verification screen: an image, a localized title and message, then two
 * full-width buttons held at the bottom by a weighted spacer. All text comes from the optional
 * localization manager, and each lookup falls back to empty text when the manager is null. Both
 * buttons share a flat, 12dp-rounded style and one text-style helper. The preview wraps the screen
 * in the app theme through the singleton lambdas.
 */
package my.beeline.selfservice.ui.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kz.brivarix.odp.R
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.ui.theme.BeelineFontFamily
import theme.AppTheme

/**
 * Yellow primary button; the label gets 12dp inner padding and the shared text style.
 */
@Composable
fun BeeButton(
  modifier: Modifier = Modifier,
  text: String,
  onClick: () -> Unit,
) {
  // The wrapper is rebuilt only when onClick changes, so the button sees a stable handler.
  val clickHandler = remember(onClick) { { onClick() } }
  // Only the container color is set; all elevations are zero, so the button draws flat.
  Button(
    onClick = clickHandler,
    modifier = modifier,
    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
    shape = RoundedCornerShape(12.dp),
    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFE14D)),
  ) {
    Text(text, Modifier.padding(12.dp), lineHeight = 16.sp, style = buttonTextStyle())
  }
}

/**
 * Gray secondary variant with the same shape and text style, but it hands onClick to Button
 * directly without a remembered wrapper.
 */
@Composable
fun BeeGrayButton(
  modifier: Modifier = Modifier,
  title: String,
  onClick: () -> Unit,
) {
  Button(
    onClick = onClick,
    modifier = modifier,
    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
    shape = RoundedCornerShape(12.dp),
    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFE8E8EB)),
  ) {
    Text(title, Modifier.padding(12.dp), lineHeight = 16.sp, style = buttonTextStyle())
  }
}

/**
 * Builds a new TextStyle on each call; both buttons use it so their labels match.
 */
private fun buttonTextStyle() =
  TextStyle(color = Color(0xFF10083F), fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = BeelineFontFamily)

@Composable
fun DetailScreen(
  localizationManager: LocalizationManager?,
  onContinueClick: () -> Unit,
  onCancelClick: () -> Unit,
) {
  val horizontalPadding = 16.dp
  Column(
    Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Padding applies inside the 254dp size, so the image is drawn in 254 − 32 − 11 = 211dp of
    // height.
    Image(
      painterResource(R.drawable.webp_start_verification), null,
      Modifier.size(254.dp).padding(top = 32.dp, bottom = 11.dp),
    )
    Text(
      localizationManager?.getString("self_service.start_verification.title") ?: "",
      style = TextStyle(color = Color(0xFF13152D), fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = BeelineFontFamily),
    )
    Text(
      localizationManager?.getString("self_service.start_verification.message") ?: "",
      Modifier.padding(top = 12.dp),
      textAlign = TextAlign.Center,
      lineHeight = 24.sp,
      style = TextStyle(color = Color(0xFF56575F), fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = BeelineFontFamily),
    )
    // Spacer pushing the buttons to the bottom
    Spacer(Modifier.weight(1f))
    // Locale.ROOT makes the uppercasing independent of the device locale.
    val startLabel = (localizationManager?.getString("self_service.start_verification.start_button") ?: "").uppercase(Locale.ROOT)
    val continueHandler = remember(onContinueClick) { { onContinueClick() } }
    BeeButton(Modifier.fillMaxWidth(), startLabel, continueHandler)
    // Reuses the 16dp horizontal padding as the vertical gap between the two buttons.
    Spacer(Modifier.height(horizontalPadding))
    val cancelLabel = (localizationManager?.getString("cancel") ?: "").uppercase(Locale.ROOT)
    BeeGrayButton(Modifier.fillMaxWidth(), cancelLabel, onCancelClick)
    // Leaves a 16dp gap between the cancel button and the bottom edge.
    Spacer(Modifier.height(horizontalPadding))
  }
}

@Composable
fun PreviewDetailScreen() {
  // The preview passes a null manager, so all texts render empty and both clicks do nothing.
  AppTheme(`ComposableSingletons$DetailScreenKt`.lambda_2)
}
