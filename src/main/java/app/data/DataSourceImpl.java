/*
 * Implements DataSource by moving each fetch onto the IO dispatcher. Each method builds a suspend
 * block (CitiesListFunction, StreetsListFunction or HousesListFunction) that holds this instance
 * plus the method's string arguments, then hands it to withContext. Whatever withContext returns,
 * a result or a suspension signal, goes straight back to the caller.
 */
package app.data;

import app.money.ApiResult;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import my.beeline.hub.feature.torlanix.data.dto.CityDto;
import my.beeline.hub.feature.torlanix.data.dto.HouseDto;
import my.beeline.hub.feature.torlanix.data.dto.StreetDto;

/**
 * Each call reads the dispatcher value without using it and runs its list function on
 * Dispatchers.IO, with the passed action as continuation.
 */
public final class DataSourceImpl implements DataSource {
    /**
     * This field is held for the list functions, which receive this instance rather than the API
     * itself.
     */
    public final TorlaNixApi source;

    public DataSourceImpl(TorlaNixApi source) {
        this.source = source;
    }

    @Override
    public final Object loadItems(Continuation<? super ApiResult<List<CityDto>>> citiesLoader) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2) new CitiesListFunction(this), citiesLoader);
    }

    @Override
    public final Object fetchByKey(String str, Continuation<? super ApiResult<List<StreetDto>>> streetClickAction) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2) new StreetsListFunction(this, str), streetClickAction);
    }

    @Override
    public final Object fetchPair(String str, String str2, Continuation<? super ApiResult<List<HouseDto>>> houseClickAction) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Both strings reach HousesListFunction in the order they were received, so swapping them
        // at a call site changes the request.
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2) new HousesListFunction(this, str, str2), houseClickAction);
    }
}
