package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object BrireTecFacade {
    const val PARAM_MOVIE_ID = "movieId"
    const val BRIRETEC_SCREEN_TYPE = "deeplink_type"

    /**
     * The receiver must read the value sent under BRIRETEC_SCREEN_TYPE as this enum, so renaming a
     * constant changes what is sent.
     */
    enum class BrireTecType {
        INFO,
        CHANNELS,
        MOVIES
    }

    fun getBrireTecActivityIntent(type: BrireTecType) =
        Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.hub.briretec.BrireTecActivity"
            )
            // An enum is Serializable, so it is stored as a Serializable extra. Reading it as a
            // String returns null.
            putExtra(BRIRETEC_SCREEN_TYPE, type)
        }
}
