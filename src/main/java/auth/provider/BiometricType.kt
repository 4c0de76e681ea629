/*
 * Lists the two biometric kinds a provider can use: fingerprint or face.
 */
package auth.provider

enum class BiometricType { FINGERPRINT, FACE }
