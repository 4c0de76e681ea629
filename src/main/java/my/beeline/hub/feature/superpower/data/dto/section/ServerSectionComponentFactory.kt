/*
 * Builds the Moshi adapter factory that decodes section JSON into ServerSectionComponent subtypes
 * by reading the "type" field, which must equal an enum constant name. For example, "HEADER" gives
 * HeaderDto, and "TITLE_SQUARES" gives TitleSquareDto. A label that isn't registered, such as
 * "CAROUSEL" or even "UNKNOWN", decodes to the Unknown singleton instead of failing the whole
 * response.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ServerSectionComponentFactory {
    /**
     * Each call returns a new factory, which has an effect only once it is added to a Moshi
     * builder.
     */
    fun build(): PolymorphicJsonAdapterFactory<ServerSectionComponent> =
        PolymorphicJsonAdapterFactory.of(ServerSectionComponent::class.java, "type")
            .withSubtype(HeaderDto::class.java, ServerSectionComponentType.HEADER.name)
            .withSubtype(LabelIconLeftDto::class.java, ServerSectionComponentType.LABEL_ICON_LEFT.name)
            .withSubtype(ShowcaseSquareDto::class.java, ServerSectionComponentType.SHOWCASE_SQUARE.name)
            .withSubtype(LabelSmallIconsDto::class.java, ServerSectionComponentType.LABEL_SMALL_ICONS.name)
            .withSubtype(ShowcaseVerticalDto::class.java, ServerSectionComponentType.SHOWCASE_VERTICAL.name)
            .withSubtype(LabelBigPictureDto::class.java, ServerSectionComponentType.LABEL_BIG_PICTURE.name)
            .withSubtype(TitleSquareDto::class.java, ServerSectionComponentType.TITLE_SQUARES.name)
            .withDefaultValue(Unknown)

    companion object
}
