// Stand-in for the AppMetrica SDK's argument error (see AppMetrica.kt); the stand-in itself checks no arguments.
package io.appmetrica.analytics

class ValidationException(message: String) : IllegalArgumentException(message)
