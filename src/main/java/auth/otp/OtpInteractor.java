package auth.otp;

import kotlin.coroutines.Continuation;

/**
 * Numbers are passed as strings; the send methods are suspending and return through the
 * continuation.
 */
public interface OtpInteractor {
    /**
     * Gives the time, in epoch milliseconds, at which a code was last sent to this number, or 0.
     */
    long getCooldownSeconds(String number);

    void clearOtp(String number);

    Object sendOtpContactNumAuth(String number, Continuation continuation);

    Object sendOtpContactNumChange(String number, String contactNumber, Continuation continuation);

    Object sendOtpNew(String number, Continuation continuation);
}
