// Stand-in for Fotoapparat's preview frame (io.fotoapparat, not served here): one camera image,
// of which the code reads only the size.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
    val size: Resolution,
)
