/*
 * Each placeholder variant carries string keys for its title, subtitle and button text. Both
 * variants share the same button key.
 */
package app.payments.placeholder

enum class PlaceholderType(
  val titleKey: String,
  val subtitleKey: String,
  val buttonKey: String
) {
  B2B("payments.placeholder.b2b.title.text",
    "payments.placeholder.b2b.subtitle.text",
    "payments.placeholder.button.text"
  ),

  SUB_ACCOUNT("payments.placeholder.title.text",
    "payments.placeholder.subtitle.text",
    "payments.placeholder.button.text"
  )
}
