/*
 * Wraps a single MobileIdAuthApi reference in the service field.
 */
package app.mobileid.usecase;

public final class MobileIdServiceHolder {
    public final MobileIdAuthApi service;

    public MobileIdServiceHolder(MobileIdAuthApi mobileIdAuthApi) {
        this.service = mobileIdAuthApi;
    }
}
