/*
 * Builds sample Service values with a fixed id, description and icon; only the title and label
 * vary.
 */
@file:JvmName("ServiceKt")

package my.beeline.hub.ui.showcase.feature.services.domain.model

val testServiceItem = createTestServiceItem("Мобильная связь")
/**
 * Same as testServiceItem but with a label set.
 */
val testNewServiceItem = createTestServiceItem("Мобильная связь", labelText = "Новое")

fun createTestServiceItem(title: String, labelText: String? = null): Service =
  Service(
    id = "1",
    title = title,
    description = "service service",
    imageUrl = "https://images.example/content/gallery/app/icons/services.tv.png",
    link = "",
    linkType = "",
    analyticsEvent = "",
    labelText = labelText
  )
