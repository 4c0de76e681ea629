// Stand-in for Fotoapparat's preview frame (io.fotoapparat, not served here): one camera image,
// its size and its rotation in degrees.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
    val size: Resolution,
    val image: ByteArray,
    val rotation: Int,
)
