package ui.model

/**
 * Immutable grouping node in the Element tree. It carries a name, a position, a size, scale
 * factors, an opacity, its own shapes and nested child elements. Iteration walks only the direct
 * children. Two groups are equal when all ten properties match, and hashCode combines those same
 * properties.
 */
class Group(
    val name: String = "",
    val startX: Float = 0f,
    val startY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 1f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val opacity: Float = 0f,
    val shapes: List<Shape> = emptyList(),
    val children: List<Element> = emptyList()
) : Element(), Iterable<Element> {

    // Read-only view over the children
    override fun iterator(): Iterator<Element> {
        // Each call wraps a fresh iterator over children, so nested groups are not entered and
        // shapes are not visited.
        return object : Iterator<Element> {
            val it = children.iterator()

            override fun hasNext(): Boolean = it.hasNext()

            override fun next(): Element = it.next()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Group is final, so this type check accepts only another Group.
        if (other !is Group) return false

        if (name != other.name) return false
        if (startX != other.startX) return false
        if (startY != other.startY) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (opacity != other.opacity) return false
        // The list checks compare elements in order through each element's equals, so nested
        // groups are compared recursively.
        if (shapes != other.shapes) return false
        if (children != other.children) return false

        return true
    }

    /**
     * Combines the ten properties that equals compares, in the same order, with the usual
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + startX.hashCode()
        result = 31 * result + startY.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + shapes.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }
}
