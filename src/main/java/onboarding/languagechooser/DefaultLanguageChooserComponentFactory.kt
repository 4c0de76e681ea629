package onboarding.languagechooser

import app.di.modules.SwitchedHandler
import com.arkivanov.decompose.ComponentContext
import language.LanguageStateFactory

/**
 * Builds the component with the shared dependencies and the switched handler passed in for each
 * creation.
 */
internal class DefaultLanguageChooserComponentFactory(
  private val storeFactory: LanguageChooserViewModel.Dependencies,
) : LanguageStateFactory {

  override fun createState(
    componentContext: ComponentContext,
    switchedState: SwitchedHandler
  ): DefaultLanguageChooserComponent =
    DefaultLanguageChooserComponent(componentContext, storeFactory, switchedState)
}
