/*
 * One showcase service entry; the category and label are optional and default to null.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

data class Service(
  val id: String,
  val title: String,
  val description: String,
  val imageUrl: String,
  val link: String,
  val linkType: String,
  val analyticsEvent: String,
  val categoryId: String? = null,
  val labelText: String? = null
)
