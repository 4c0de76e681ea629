package my.beeline.hub.interactors.otp

object OtpUtil {
    fun canSend(time: Long): Boolean {
        // Two minutes must pass since the last dispatch, unless the clock went backwards
        return (System.currentTimeMillis() - time).let {
            // 120000 ms is two minutes.
            it >= 120000L || it <= 0
        }
    }
}
