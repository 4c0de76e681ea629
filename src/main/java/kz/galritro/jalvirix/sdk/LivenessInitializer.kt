/*
 * Loads the native library mtcnn-native-lib into the process.
 */
package kz.galritro.jalvirix.sdk

internal object LivenessInitializer {
    fun init() {
        System.loadLibrary("mtcnn-native-lib")
    }
}
