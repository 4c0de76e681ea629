/*
 * Holds a titled, mutable list of melodies plus the label text for a more button.
 */
package melody

data class Melodies(
    val title: String,
    val items: ArrayList<Melody>,
    val moreButtonText: String,
)
