package my.beeline.hub.feature.messenger.ui.onboarding

import androidx.compose.runtime.Composable
import my.beeline.hub.localization.EmptyLocalizationManager

/**
 * Holds one shared lambda instance so callers reuse it instead of creating the dialog content
 * anew.
 */
internal object MessengerOnBoardDialogSingletons {
  // Shared composable content: the onboarding dialog with sample data and no real localization
  internal val lambda_1: @Composable () -> Unit = {
    OnBoardingDialogScreen(OnBoardingDialogData.sample, null, EmptyLocalizationManager())
  }
}
