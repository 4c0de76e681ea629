/*
 * Holds a pair of authentication endpoint strings and carries them across Android Parcel
 * boundaries, writing and reading both fields in one fixed order. The first endpoint is required
 * and the second may be null.
 */
package kz.brivarix.core_infrastructure_api.network

import android.os.Parcel
import android.os.Parcelable

class NetworkEnvironment(
    val hitterAuthEndpoint: String,
    val mobileIdAuthEndpoint: String?
) : Parcelable {
    companion object {
        // The known environments are built here but not retained.
        init {
            NetworkEnvironment(
                hitterAuthEndpoint = "https://api.backend.example/api/",
                mobileIdAuthEndpoint = "https://auth.backend.example/auth/realms/main/protocol/openid-connect"
            )

            NetworkEnvironment(
                hitterAuthEndpoint = "https://sandbox.backend.example/api/",
                mobileIdAuthEndpoint = null
            )

            NetworkEnvironment(
                hitterAuthEndpoint = "https://security.dev.backend.example/api/",
                mobileIdAuthEndpoint = "https://auth-dev.backend.example/auth/realms/main/protocol/openid-connect"
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NetworkEnvironment> = object : Parcelable.Creator<NetworkEnvironment> {
            override fun createFromParcel(source: Parcel): NetworkEnvironment {
                // Reads the values back in the order writeToParcel writes them, required endpoint
                // first and optional one second; the !! throws NullPointerException if the first
                // string comes back null.
                return NetworkEnvironment(source.readString()!!, source.readString())
            }

            override fun newArray(size: Int): Array<NetworkEnvironment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel, because Parcel values are read back by position
        // and not by name.
        dest.writeString(hitterAuthEndpoint)
        dest.writeString(mobileIdAuthEndpoint)
    }
}
