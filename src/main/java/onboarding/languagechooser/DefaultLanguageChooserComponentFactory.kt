/*
 * Creates DefaultLanguageChooserComponent instances for LanguageStateFactory, passing each one the
 * view model dependencies and the caller's state-switch callback.
 */
package onboarding.languagechooser

import com.arkivanov.decompose.ComponentContext
import language.LanguageState
import language.LanguageStateFactory

internal class DefaultLanguageChooserComponentFactory(
  private val storeFactory: LanguageChooserViewModel.Dependencies,
) : LanguageStateFactory {

  override fun createState(
    componentContext: ComponentContext,
    switchedState: (LanguageState) -> Unit
  ): DefaultLanguageChooserComponent =
    DefaultLanguageChooserComponent(componentContext, storeFactory, switchedState)
}
