// Stand-in for the veridoc document-scanning SDK's initializer (the SDK is not served; its
// recognition core is native code that cannot be had). Only the member the app calls: init()
// has no native library to load, so it does nothing.
package kz.galritro.veridoc.sdk

object VeridocInitializer {
    fun init() = Unit
}
