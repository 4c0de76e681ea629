package app.roaming;

import app.data.remote.GetConnectedServicesExecuteContinuation;
import app.data.remote.GetCountryByCodeExecuteContinuation;
import app.data.remote.GetRoamingCountryListExecuteContinuation;
import app.data.remote.GetRoamingNotificationExecuteContinuation;
import app.data.remote.SearchRoamingCountryExecuteContinuation;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Roaming data operations. Each takes a coroutine continuation and returns either the result or a
 * suspension marker.
 */
public interface B2BRoamingRepository {
    Object getRoamingCountry(String str, String str2, String str3, GetCountryByCodeExecuteContinuation getcountrybycodeexecutecontinuation);

    Object checkRoaming(String str, String str2, GetRoamingNotificationExecuteContinuation getroamingnotificationexecutecontinuation);

    Object getRoamingCountries(String str, String str2, GetRoamingCountryListExecuteContinuation getroamingcountrylistexecutecontinuation);

    Object getConnectedCountries(String str, String str2, GetConnectedServicesExecuteContinuation getconnectedservicesexecutecontinuation);

    /**
     * Only createOrder declares IOException; its continuation passes that exception on without
     * wrapping it.
     */
    Object createOrder(String str, String str2, OrderRequest orderRequest, ContinuationImpl continuation) throws IOException;

    Object searchRoamingCountries(String str, String str2, String str3, SearchRoamingCountryExecuteContinuation searchroamingcountryexecutecontinuation);
}
