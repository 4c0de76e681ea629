// Stand-in for the veridoc SDK's document types (the SDK is not served): the types the app names.
package kz.galritro.veridoc.sdk.model

enum class DocumentType { IDENTITY_DOCUMENT, MRZ, PASSPORT, SIM, SIM2 }
