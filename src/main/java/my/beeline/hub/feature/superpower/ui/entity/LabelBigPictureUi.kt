/*
 * Big-picture label data tagged LABEL_BIG_PICTURE.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

internal data class LabelBigPictureUi(
    val title: String,
    val picture: String,
) : UiComponent {

    /**
     * Fixed per class, so no constructor argument can change it.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.LABEL_BIG_PICTURE
}
