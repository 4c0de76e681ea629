/*
 * Holds one set of render settings decoded with kotlinx.serialization: on/off flags and styling
 * for an oval, an overlay, an arrow and a hint. Color fields are read through ColorMapSerializer,
 * and overlayTransparency through FloatMapSerializer.
 */
package kz.galritro.jalvirix.sdk.domain.config

import androidx.annotation.Keep
import app.colors3.ColorMapSerializer
import app.colors3.FloatMapSerializer
import kotlinx.serialization.Serializable
import serialization2.ReadOnlyFloatMap
import serialization2.ReadOnlyIntMap

@Keep
@Serializable
data class Render(
    val oval: Boolean,
    @Serializable(ColorMapSerializer::class)
    val ovalRingColor: ReadOnlyIntMap,
    val ovalWidth: Float,
    val overlay: Boolean,
    @Serializable(ColorMapSerializer::class)
    val overlayColor: ReadOnlyIntMap,
    @Serializable(FloatMapSerializer::class)
    val overlayTransparency: ReadOnlyFloatMap,
    val arrow: Boolean,
    @Serializable(ColorMapSerializer::class)
    val arrowColor: ReadOnlyIntMap,
    @Serializable(ColorMapSerializer::class)
    val arrowProgressColor: ReadOnlyIntMap,
    val hint: Boolean,
    @Serializable(ColorMapSerializer::class)
    val hintTextColor: ReadOnlyIntMap,
    val hintFontType: String?,
    val hintUseProgressiveFontSize: Boolean,
    val hintProgressiveFontSizeMultiplier: Float?,
    val hintFontSize: Int,
    @Serializable(ColorMapSerializer::class)
    val hintCloudColor: ReadOnlyIntMap
)
