package geolocation.presentation;

import Wg.l0_2;

import geolocation.CityGeolocationComponent;

public interface CityPickerState extends CityGeolocationComponent {
    /**
     * Exposes the picker state as a read-only flow of the component State.
     */
    l0_2<CityGeolocationComponent.State> getState();
}
