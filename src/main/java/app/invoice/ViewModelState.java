package app.invoice;

import androidx.lifecycle.P_2;

import app.velvivia.api.VelviViaApi;
import app.network4.TelcoApiService;
import app.config3.OdpSettings;
import my.beeline.hub.utils.Event;
import app.phone.TransferResult;
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData;
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem;
import my.beeline.hub.data.models.velviVia.service.custom.UtilityItem;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository;
import app.lifecycle3.BaseViewModel2;
import app.di.ModuleSetup;
import app.dispatch.DispatchingCallback;
import app.dispatch.SwitchFunction;
import app.qrpay.QrPayHandler;
import gf.A_2;
import mapping.MappingFunction;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * View model for the invoice form. Results are exposed through P_2 holders, and amounts are kept
 * as doubles.
 */
public final class ViewModelState extends BaseViewModel2 {
   public final DashboardRepository dashboardRepository;
   public final OdpSettings odpSettings;
   public final P_2<Event<TransferResult>> transferResultEvent;
   public final P_2<Event<ServiceFormData>> serviceFormEvent;
   public TelcoApiService telcoApiService;
   public VelviViaApi velviViaApi;
   public final P_2<Event<ArrayList<DynamicDisplayItem>>> displayItemsEvent;
   public final P_2<Event<A_2>> doneEvent;
   public final P_2<Event<String>> messageEvent;
   public final P_2<Boolean> progressVisible;
   public String inputValue;
   public UtilityItem utilityItem;
   public double amount;
   public double commission;
   public double totalAmount;
   public int selectedIndex;
   public final df.b_2<String> querySubject;
   public final DashboardListener dashboardListener;

   public ViewModelState(DashboardRepository dashboardRepository, Preferences preferences, OdpSettings odpSettings) {
      super(preferences, odpSettings);
      this.dashboardRepository = dashboardRepository;
      this.odpSettings = odpSettings;
      new P_2<>();
      this.transferResultEvent = new P_2<>();
      new P_2<>();
      this.serviceFormEvent = new P_2<>();
      this.displayItemsEvent = new P_2<>();
      this.doneEvent = new P_2<>();
      this.messageEvent = new P_2<>();
      this.progressVisible = new P_2<>();
      // Starts at -1, which is not a valid list position, until an item is chosen.
      this.selectedIndex = -1;
      this.querySubject = new df.b_2<>();
      // Created last, after every field is assigned, because the listener keeps a reference to
      // this view model.
      this.dashboardListener = new DashboardListener(this);
   }

   /**
    * Wires the search pipeline. Strings pushed into querySubject pass through MappingFunction,
    * then a switch step bound to this view model, and end in QrPayHandler. Calling it again builds
    * another pipeline on the same subject.
    */
   public final void subscribeSearch() {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Se.b_2 queries = this.querySubject.f();
      ModuleSetup setup = new ModuleSetup(2);
      MappingFunction mappingFunction = new MappingFunction(3, setup);
      Fe.i_2 stream = new Se.i_2<>(queries, mappingFunction);
      SwitchFunction switchFunction = new SwitchFunction(4, this);
      stream.p(new DispatchingCallback(2, switchFunction)).o(cf.a_2.b).m(Ge.a_2.a()).c(new QrPayHandler(3, this));
   }
}
