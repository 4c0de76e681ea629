package koin.logging

import XI.b_2
import XI.c_2
import android.util.Log

class KoinAndroidLogger(level: b_2) : c_2(level) {
    /**
     * Maps each level to the matching Android log priority under the tag "[Koin]"; any other level
     * is logged as an error.
     */
    override fun b(level: b_2, msg: String) {
        when (level) {
            b_2.DEBUG -> Log.d("[Koin]", msg)
            b_2.INFO -> Log.i("[Koin]", msg)
            b_2.WARNING -> Log.w("[Koin]", msg)
            b_2.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
