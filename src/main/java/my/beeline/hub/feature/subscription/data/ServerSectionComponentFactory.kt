/*
 * Picks a ServerSectionComponent subtype from each JSON object's "type" value: ACCORDEON_SECTION
 * decodes to AccordeonsSectionDto, and any other label, such as IMAGE_HEADER, decodes to Unknown.
 */
package my.beeline.hub.feature.subscription.data

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import my.beeline.hub.feature.subscription.data.dto.AccordeonsSectionDto
import my.beeline.hub.feature.subscription.data.dto.ServerSectionComponent
import my.beeline.hub.feature.subscription.data.dto.Unknown

internal class ServerSectionComponentFactory {

    fun build(): PolymorphicJsonAdapterFactory<ServerSectionComponent> {
        return PolymorphicJsonAdapterFactory.of(ServerSectionComponent::class.java, "type")
            .withSubtype(AccordeonsSectionDto::class.java, ServerSectionComponentType.ACCORDEON_SECTION.name)
            .withDefaultValue(Unknown)
    }

    companion object
}
