package my.beeline.hub.libraries.chartview.animation

/**
 * Written (R41g): declared nowhere in the tree. Easing curves for chart animations: each maps the
 * elapsed fraction of the animation (0..1) to the drawn fraction.
 */
enum class Easing(private val curve: (Float) -> Float) {
    /** Starts slowly and speeds up: the fraction to the fourth power. */
    EaseInQuart({ it * it * it * it });

    fun getInterpolation(input: Float): Float = curve(input)
}
