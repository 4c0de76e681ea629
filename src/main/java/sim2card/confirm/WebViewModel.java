package sim2card.confirm;

import androidx.lifecycle.O_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.l0_2;

import my.beeline.hub.utils.Event;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository;

import app.velvivia.api.VelviViaApi;
import app.network4.TelcoApiService;
import app.config3.OdpSettings;
import app.lifecycle3.BaseViewModel;
import app.callbacks2.MultiActionLambda;

public final class WebViewModel extends BaseViewModel {
   public final DorteDorRepository dorteDorRepository;
   public final P_2<Event<Double>> balanceData;
   public final O_2 balanceText;
   public final DashboardRepository dashboardRepository;
   public VelviViaApi analytics;
   public TelcoApiService eventTracker;

   public WebViewModel(DorteDorRepository dorteDorRepository, DashboardRepository dashboardRepository, Preferences preferences, OdpSettings odpSettings) {
      super(preferences, odpSettings);
      this.dorteDorRepository = dorteDorRepository;
      this.dashboardRepository = dashboardRepository;
      new P_2<>();
      new P_2<>();
      this.balanceData = new P_2<>();
      // Balance text is derived from the balance data.
      O_2 mapped = l0_2.a(this.balanceData, new MultiActionLambda(5, this));
      this.balanceText = mapped;
   }
}
