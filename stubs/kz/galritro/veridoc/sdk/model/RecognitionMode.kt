// Stand-in for the veridoc SDK's recognition modes (the SDK is not served).
package kz.galritro.veridoc.sdk.model

enum class RecognitionMode { SINGLE_IMAGE, TWO_SIDED_DOCUMENT }
