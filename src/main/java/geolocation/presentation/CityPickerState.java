/*
 * Exposes the city geolocation component's state as an observable, read-only StateFlow.
 */
package geolocation.presentation;

import kotlinx.coroutines.flow.StateFlow;

import geolocation.CityGeolocationComponent;

public interface CityPickerState extends CityGeolocationComponent {
    StateFlow<CityGeolocationComponent.State> getState();
}
