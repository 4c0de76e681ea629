/*
 * Wraps a component as a plain function that forwards each chosen language to selectLanguage.
 */
package onboarding.languagechooser

internal class SelectLanguageReference(
  private val component: LanguageChooserComponent,
) : (LanguageChooserComponent.Language) -> Unit {

  override fun invoke(language: LanguageChooserComponent.Language) {
    component.selectLanguage(language)
  }
}
