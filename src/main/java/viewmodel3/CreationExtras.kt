package viewmodel3

import java.util.LinkedHashMap

/**
 * Extra values handed to a view model factory when a view model is created.
 *
 * Two instances are equal when they hold the same values.
 */
public abstract class CreationExtras {
    /**
     * Insertion-ordered map shared with subclasses; equals and hashCode read only this map, so two
     * instances with equal entries compare equal.
     */
    internal val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * [CreationExtras] without any values.
     */
    public object Empty : CreationExtras()

    /**
     * `true` if this object is equal to the other object.
     */
    public final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    /**
     * Returns a hash value for this object.
     */
    public final override fun hashCode(): Int = extras.hashCode()

    public final override fun toString(): String = "CreationExtras(extras=$extras)"
}
