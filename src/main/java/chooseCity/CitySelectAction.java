/*
 * Click handler for one city: when invoked, it passes the city name given at construction to the
 * params' onCitySelect callback.
 */
package chooseCity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CitySelectAction implements Function0 {
    public final ChooseCityParams state;
    public final String cityName;

    public CitySelectAction(ChooseCityParams state, String cityName) {
        this.state = state;
        this.cityName = cityName;
    }

    @Override
    public final Object invoke() {
        this.state.getOnCitySelect().invoke(this.cityName);
        return Unit.INSTANCE;
    }
}
