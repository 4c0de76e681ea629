/*
 * Copies the entries of another extras object into its own map; the no-argument form copies from
 * Empty.
 */
package viewmodel3

/**
 * A mutable implementation of [CreationExtras].
 */
public class MutableCreationExtras : CreationExtras {
    public constructor(initialExtras: CreationExtras) : super() {
        extras.putAll(initialExtras.extras)
    }

    public constructor() : this(CreationExtras.Empty)
}
