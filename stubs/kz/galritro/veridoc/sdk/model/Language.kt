// Stand-in for the veridoc SDK's prompt language (the SDK is not served). The app sets none, so
// the component keeps DEFAULT: prompts in the device's own language.
package kz.galritro.veridoc.sdk.model

enum class Language { DEFAULT }
