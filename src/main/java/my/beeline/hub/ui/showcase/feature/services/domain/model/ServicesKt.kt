/*
 * Sample Services with eight entries: two labelled items, then six unlabelled ones.
 */
@file:JvmName("ServicesKt")

package my.beeline.hub.ui.showcase.feature.services.domain.model

val testServicesItem = Services(
  buildList {
    repeat(2) {
      add(testNewServiceItem)
    }
    repeat(6) {
      add(testServiceItem)
    }
  }
)
