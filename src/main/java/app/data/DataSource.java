/*
 * Suspending lookups that each return an ApiResult list: cities with no argument, streets by one
 * string key, and houses by a pair of strings. The last parameter of each is the Kotlin
 * continuation.
 */
package app.data;

import app.money.ApiResult;
import java.util.List;
import kotlin.coroutines.Continuation;
import my.beeline.hub.feature.torlanix.data.dto.CityDto;
import my.beeline.hub.feature.torlanix.data.dto.HouseDto;
import my.beeline.hub.feature.torlanix.data.dto.StreetDto;

public interface DataSource {
    Object fetchByKey(String str, Continuation<? super ApiResult<List<StreetDto>>> streetClickAction);

    Object fetchPair(String str, String str2, Continuation<? super ApiResult<List<HouseDto>>> houseClickAction);

    Object loadItems(Continuation<? super ApiResult<List<CityDto>>> citiesLoader);
}
