/*
 * Builds a geolocation component for each Decompose ComponentContext it receives, pairing it with
 * the one set of city picker parameters captured at construction.
 */
package chat.di;

import com.arkivanov.decompose.ComponentContext;
import geolocation.CityGeolocationComponent;
import geolocation.presentation.CityPickerViewModel;
import geolocation.presentation.DefaultGeolocationComponent;

public final class ChatScreenFactory implements CityGeolocationComponent.Factory {
    /**
     * Shared by every component this factory creates; it is set once and never replaced.
     */
    public final CityPickerViewModel.CityPickerParams dependencies;

    public ChatScreenFactory(CityPickerViewModel.CityPickerParams cityPickerParams) {
        this.dependencies = cityPickerParams;
    }

    @Override
    public final DefaultGeolocationComponent create(ComponentContext componentContext) {
        return new DefaultGeolocationComponent(componentContext, this.dependencies);
    }
}
