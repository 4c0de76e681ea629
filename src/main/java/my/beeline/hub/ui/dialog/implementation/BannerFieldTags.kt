/*
 * Holds one module-internal string constant, shared without creating any instances.
 */
package my.beeline.hub.ui.dialog.implementation

internal object BannerFieldTags {
    /**
     * As a const, its value is inlined wherever it's referenced.
     */
    const val CLOSE_BUTTON = "closeButton"
}
