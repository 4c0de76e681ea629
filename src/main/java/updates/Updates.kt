package updates

/** An update handed to [Updates.Listener]s. */
interface Update

/** Holder of the listener type that receives each [Update]. */
class Updates {
    fun interface Listener {
        fun onUpdate(update: Update)
    }
}
