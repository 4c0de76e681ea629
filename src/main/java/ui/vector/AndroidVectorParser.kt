/*
 * Reads float attributes from a vector XML while folding the changing configurations of each read
 * into config.
 */
package ui.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.PathBuffer
import resources.XmlHelper

internal data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0
) {
    val pathBuffer = PathBuffer().apply { values = FloatArray(64) }

    fun getNamedFloat(attributes: TypedArray, keyName: String, resId: Int, default: Float): Float {
        val value = if (XmlHelper.hasAttribute(xmlParser, keyName)) {
            attributes.getFloat(resId, default)
        } else default
        // Runs even when the attribute is absent, so config grows with every lookup; for example,
        // 0x1 or 0x4 gives 0x5.
        addConfigChanges(attributes.changingConfigurations)
        return value
    }

    fun addConfigChanges(value: Int) {
        config = config or value
    }
}
