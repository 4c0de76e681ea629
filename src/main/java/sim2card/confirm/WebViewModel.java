/*
 * View model whose balanceText follows a repository transfer request for the latest amount posted
 * to balanceData. Each new event on balanceData replaces the source that balanceText mirrors with
 * the LiveData returned by transferToCard for that amount.
 */
package sim2card.confirm;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import my.beeline.hub.utils.Event;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository;

import app.velvivia.api.VelviViaApi;
import app.network4.TelcoApiService;
import app.config3.OdpSettings;
import app.lifecycle3.BaseViewModel2;

public final class WebViewModel extends BaseViewModel2 {
   public final DorteDorRepository dorteDorRepository;
   public final MutableLiveData<Event<Double>> balanceData;
   public final MediatorLiveData balanceText;
   public final DashboardRepository dashboardRepository;
   /**
    * analytics and eventTracker are not set by the constructor, so they stay null until assigned.
    */
   public VelviViaApi analytics;
   public TelcoApiService eventTracker;

   public WebViewModel(DorteDorRepository dorteDorRepository, DashboardRepository dashboardRepository, Preferences preferences, OdpSettings odpSettings) {
      super(preferences, odpSettings);
      this.dorteDorRepository = dorteDorRepository;
      this.dashboardRepository = dashboardRepository;
      new MutableLiveData<>();
      new MutableLiveData<>();
      this.balanceData = new MutableLiveData<>();
      // Balance text is derived from the balance data.
      MediatorLiveData mapped = (MediatorLiveData) Transformations.switchMap(this.balanceData, (Event<Double> event) -> this.dorteDorRepository.transferToCard(((Number) event.peekContent()).doubleValue()));
      // Example: an event holding 250.0 leads to transferToCard(250.0). The switch only happens
      // while balanceText has an active observer.
      this.balanceText = mapped;
   }
}
