package errors

import platform.PlatformImplementations

open class ThrowableSuppressor : PlatformImplementations() {
        
    object SdkVersion {
        // Android SDK level read via reflection, or null when not running on Android.
        val sdkInt: Int? = run {
            // Any reflection failure, including absence of the class, yields null rather than
            // propagating.
            val version: Int? = try {
                val versionField: Any? = Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
                // A non-Int field value becomes null through the safe cast.
                versionField as? Int
            } catch (t: Throwable) {
                // Any failure here means that Build metadata should not be used.
                null
            }
            
            // Zero or negative levels are treated as unknown, the same as not running on Android.
            if (version != null && version > 0) {
                version
            } else {
                null
            }
        }
    }

    // Throwable.addSuppressed is only available since API 19; older Android versions use the base implementation.
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // An unknown level (null) takes the direct addSuppressed path.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
