// Stand-in for Fotoapparat's preview scale type (io.fotoapparat, not served here).
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }
