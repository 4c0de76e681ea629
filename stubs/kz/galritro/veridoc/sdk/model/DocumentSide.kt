// Stand-in for the veridoc SDK's document side (the SDK is not served): the sides the app reads.
package kz.galritro.veridoc.sdk.model

enum class DocumentSide { FRONT, BACK }
