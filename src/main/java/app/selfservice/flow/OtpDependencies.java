/*
 * Bundles the OTP repository and preferences into one injectable holder with no behavior of its
 * own. Both references are fixed at construction.
 */
package app.selfservice.flow;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.repository.otp.OTPRepository;

public final class OtpDependencies {
    public final OTPRepository otpRepository;
    public final Preferences preferences;

    public OtpDependencies(OTPRepository otpRepository, Preferences preferences) {
        this.otpRepository = otpRepository;
        this.preferences = preferences;
    }
}
