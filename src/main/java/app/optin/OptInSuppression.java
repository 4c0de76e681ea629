package app.optin;

import android.annotation.SuppressLint;

import services.ServiceInterfaceA;

/**
 * The suppression covers every member of this class, which adds nothing to the interface.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class OptInSuppression implements ServiceInterfaceA {
}
