package app.size

/**
 * Gives the size an image is loaded at; FixedSizeResolver answers a fixed size and
 * ContextSizeResolver the display's larger side.
 */
interface HelperService<T> {
    suspend fun resolveSize(): T
}
