package app.data;

import app.address.CitiesLoader;
import app.address.HouseClickAction;
import app.address.StreetClickAction;

import ch.b_2;
import ch.c_2;

import Tg.N_2;
import Tg.e_2;

/**
 * Each call reads the dispatcher value without using it and runs its list function on b_2.c, with
 * the passed action as continuation.
 */
public final class DataSourceImpl implements DataSource {
    public final WeldeTecRepository source;

    public DataSourceImpl(WeldeTecRepository source) {
        this.source = source;
    }

    @Override
    public final Object loadItems(CitiesLoader citiesLoader) {
        c_2 dispatcher = N_2.a;
        // Loads the city list through the repository held in source.
        return e_2.f(b_2.c, new CitiesListFunction(this, null), citiesLoader);
    }

    @Override
    public final Object fetchByKey(String str, StreetClickAction streetClickAction) {
        c_2 dispatcher = N_2.a;
        return e_2.f(b_2.c, new StreetsListFunction(this, str, null), streetClickAction);
    }

    @Override
    public final Object fetchPair(String str, String str2, HouseClickAction houseClickAction) {
        c_2 dispatcher = N_2.a;
        return e_2.f(b_2.c, new HousesListFunction(this, str, str2, null), houseClickAction);
    }
}
