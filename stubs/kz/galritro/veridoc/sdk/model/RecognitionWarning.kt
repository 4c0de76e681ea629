// Stand-in for the veridoc SDK's recognition warning (the SDK is not served); the stand-in core
// reports none.
package kz.galritro.veridoc.sdk.model

class RecognitionWarning
