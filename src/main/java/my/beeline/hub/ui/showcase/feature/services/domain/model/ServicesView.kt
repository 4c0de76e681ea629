/*
 * Two view modes, SHOWCASE and ALL_SERVICES, with no data attached.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

enum class ServicesView {
  SHOWCASE, ALL_SERVICES
}
