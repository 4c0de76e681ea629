/*
 * Holds view-model state: LiveData event streams for transfer results, service forms, display
 * items, completion, messages and progress visibility; the entered value, selected utility item,
 * amount, commission and total; and a PublishSubject of query strings. subscribeSearch connects
 * querySubject to an Rx chain. The chain passes each query through MappingFunction and
 * SwitchFunction, is handed Schedulers.io() and AndroidSchedulers.mainThread(), and ends in a
 * QrPayHandler bound to this view model. The service fields telcoApiService and velviViaApi are
 * not set by the constructor.
 */
package app.invoice;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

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
import mapping.MappingFunction;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ViewModelState extends BaseViewModel2 {
   public final DashboardRepository dashboardRepository;
   public final OdpSettings odpSettings;
   public final MutableLiveData<Event<TransferResult>> transferResultEvent;
   public final MutableLiveData<Event<ServiceFormData>> serviceFormEvent;
   public TelcoApiService telcoApiService;
   public VelviViaApi velviViaApi;
   public final MutableLiveData<Event<ArrayList<DynamicDisplayItem>>> displayItemsEvent;
   public final MutableLiveData<Event<Unit>> doneEvent;
   public final MutableLiveData<Event<String>> messageEvent;
   public final MutableLiveData<Boolean> progressVisible;
   public String inputValue;
   public UtilityItem utilityItem;
   public double amount;
   public double commission;
   public double totalAmount;
   /**
    * Starts at -1, which is not a valid list index.
    */
   public int selectedIndex;
   /**
    * PublishSubject does not replay, so queries pushed before subscribeSearch has attached its
    * chain are not seen by that chain.
    */
   public final PublishSubject<String> querySubject;
   public final DashboardListener dashboardListener;

   public ViewModelState(DashboardRepository dashboardRepository, Preferences preferences, OdpSettings odpSettings) {
      super(preferences, odpSettings);
      this.dashboardRepository = dashboardRepository;
      this.odpSettings = odpSettings;
      new MutableLiveData<>();
      this.transferResultEvent = new MutableLiveData<>();
      new MutableLiveData<>();
      this.serviceFormEvent = new MutableLiveData<>();
      this.displayItemsEvent = new MutableLiveData<>();
      this.doneEvent = new MutableLiveData<>();
      this.messageEvent = new MutableLiveData<>();
      this.progressVisible = new MutableLiveData<>();
      this.selectedIndex = -1;
      this.querySubject = PublishSubject.create();
      // Built last, once every final field is assigned, because the listener receives this.
      this.dashboardListener = new DashboardListener(this);
   }

   public final void subscribeSearch() {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Builds a fresh chain each time it is called; the stream taken from querySubject.f() is
      // first wrapped with MappingFunction before the switch step.
      Se.b_2 queries = this.querySubject.f();
      ModuleSetup setup = new ModuleSetup(2);
      MappingFunction mappingFunction = new MappingFunction(3, setup);
      Observable stream = new Se.i_2<>(queries, mappingFunction);
      SwitchFunction switchFunction = new SwitchFunction(4, this);
      // The order is fixed: SwitchFunction is applied through DispatchingCallback, then
      // Schedulers.io() is passed to o and AndroidSchedulers.mainThread() to m, and QrPayHandler
      // is attached last with c.
      stream.p(new DispatchingCallback(2, switchFunction)).o(Schedulers.io()).m(AndroidSchedulers.mainThread()).c(new QrPayHandler(3, this));
   }
}
