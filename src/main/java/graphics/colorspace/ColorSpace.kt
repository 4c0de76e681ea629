package graphics.colorspace

import graphics.Colors

/**
 * A color space, identified by a name, a color model and an id.
 */
abstract class ColorSpace(
    /**
     * The name of the color space. Cannot be empty.
     *
     */
    val name: String,

    /**
     * The model of the color space.
     */
    val model: ColorModel,
    /**
     * The ID of the color space, between -1 and 63.
     */
    val id: Int,
) {

    /**
     * Both checks run at construction, so every subclass instance has a non-empty name and an id
     * in the range -1 to 63.
     */
    init {
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    abstract fun toLinear(v: FloatArray): FloatArray

    abstract fun fromLinear(v: FloatArray): FloatArray

    /**
     * Returns `false` unless a subclass overrides it.
     */
    open val isWideGamut get() = false


    /**
     * Returns the smallest valid value allowed by this color space on the specified
     * component.
     *
     * @param component The index of the component whose minimum valid value to return
     *
     * @return The smallest valid value for the specified component in this color space
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the largest valid value allowed by this color space on the specified
     * component.
     *
     * @param component The index of the component whose maximum valid value to return
     * @return The largest valid value for the specified component in this color space
     */
    abstract fun getMaxValue(component: Int): Float


    /**
     * Runs the specified components through [toLinear] and packs the result, together
     * with [alpha], as a color of [destination].
     *
     * @param r The first component value
     * @param g The second component value
     * @param b The third component value
     * @param alpha The alpha component
     * @param destination The color space of the packed color
     *
     * @return The packed color
     */
    open fun convertTo(r: Float, g: Float, b: Float, alpha: Float, destination: ColorSpace): Long {
        // The array is sized by the model, so a model with fewer than three components makes the
        // writes below throw; any components past the third stay 0.
        val components = FloatArray(model.componentCount)
        components[0] = r
        components[1] = g
        components[2] = b
        // The linearised values are packed as they are; no conversion into the destination space
        // happens here.
        val temp = toLinear(components)
        return Colors.pack(temp[0], temp[1], temp[2], alpha, destination)
    }


    /**
     * Returns the third value that [fromLinear] produces for the specified components.
     *
     * @param r The first component value
     * @param g The second component value
     * @param b The third component value
     *
     * @return The third converted component
     */
    open fun toLinearBlue(r: Float, g: Float, b: Float): Float {
        return fromLinear(floatArrayOf(r, g, b))[2]
    }

    /**
     * Runs the specified components through [fromLinear] and packs the first two results
     * into a `Long`, the first one in the upper 32 bits.
     *
     * @param r The first component value
     * @param g The second component value
     * @param b The third component value
     *
     * @return The raw bits of the first two converted components
     */
    open fun packRgb(r: Float, g: Float, b: Float): Long {
        val c = fromLinear(floatArrayOf(r, g, b))
        // The second value is masked to its low 32 bits so its sign extension cannot overwrite the
        // first value in the upper half; the third result is dropped.
        return (c[0].toRawBits().toLong() shl 32) or (c[1].toRawBits().toLong() and 0xFFFFFFFFL)
    }


    /**
     * Two spaces are equal only when they have the same runtime class as well as the same id, name
     * and model, so subclasses never compare equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ColorSpace
        if (id != that.id) return false
        if (name != that.name) return false
        return model == that.model
    }


    /**
     * Combines the same three fields that equals compares, keeping equal spaces at equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return name + " (id=" + id + ", model=" + model + ")"
    }

}
