/*
 * Declares business roaming data access as six suspending methods seen from Java. Each takes a
 * Continuation last and returns Object, which under the Kotlin coroutine convention is either the
 * value or a suspension marker. Five deliver their data wrapped in ApiResult. createOrder delivers
 * its order DTO unwrapped and may throw IOException instead.
 */
package app.roaming;

import app.money.ApiResult;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import roaming.B2BRoamingConnectOrderDto;
import roaming.ConnectedRoamingsDto;
import roaming.CountryProducts;
import roaming.NotificationResponse;

public interface B2BRoamingRepository {
    Object getRoamingCountry(String str, String str2, String str3, Continuation<? super ApiResult<CountryProducts>> getcountrybycodeexecutecontinuation);

    Object checkRoaming(String str, String str2, Continuation<? super ApiResult<NotificationResponse>> getroamingnotificationexecutecontinuation);

    Object getRoamingCountries(String str, String str2, Continuation<? super ApiResult<List<CountryProducts>>> getroamingcountrylistexecutecontinuation);

    Object getConnectedCountries(String str, String str2, Continuation<? super ApiResult<ConnectedRoamingsDto>> getconnectedservicesexecutecontinuation);

    Object createOrder(String str, String str2, OrderRequest orderRequest, Continuation<? super B2BRoamingConnectOrderDto> continuation) throws IOException;

    Object searchRoamingCountries(String str, String str2, String str3, Continuation<? super ApiResult<List<CountryProducts>>> searchroamingcountryexecutecontinuation);
}
