/*
 * Wraps one BiometricType value in an immutable data class with value equality.
 */
package auth.provider

data class Provider (val provider: BiometricType)
