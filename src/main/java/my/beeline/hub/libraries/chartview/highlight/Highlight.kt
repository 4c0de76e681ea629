package my.beeline.hub.libraries.chartview.highlight

/**
 * Written (R41g): declared nowhere in the tree. The bar a tap selected: its x position and the
 * index of the tapped segment within the stack (-1 when outside every segment).
 */
class Highlight(val x: Float, val stackIndex: Int)
