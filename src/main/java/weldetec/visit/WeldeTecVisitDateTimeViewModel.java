/*
 * Holds the visit date-time screen state for one order. The constructor translates six
 * localization keys and builds an initial State from them. It exposes that state read-only through
 * uiState, then immediately launches VisitDateTimeLoadCoroutine on the view model's scope. Writes
 * go through _uiState, while the screen only needs uiState.
 */
package weldetec.visit;

import app.di.modules.LambdaDispatcher;
import app.viewmodel2.ScopedViewModel;
import deeplink.logoutalert.data.ItemsResultMapper;
import deeplink.logoutalert.data.LogoutAlertResultMapper;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import localization.Translator;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;

public final class WeldeTecVisitDateTimeViewModel extends ScopedViewModel {
   public final int orderId;
   public final ItemsResultMapper repository;
   public final LogoutAlertResultMapper router;
   public final Translator strings;
   public final LambdaDispatcher navigation;
   public final MutableStateFlow _uiState;
   public final StateFlow uiState;

   public WeldeTecVisitDateTimeViewModel(int orderId, ItemsResultMapper repository, LogoutAlertResultMapper router, Translator strings, LambdaDispatcher navigation) {
      this.orderId = orderId;
      this.repository = repository;
      this.router = router;
      this.strings = strings;
      this.navigation = navigation;
      // The strings are translated once here and kept in the initial state's Localization.
      String topBarTitle = strings.translate("dashboard.fixed.internet.order_details.visit_info_change_topbar");
      String title = strings.translate("dashboard.fixed.internet.order_details.visit_info_change_title");
      String buttonText = strings.translate("dashboard.fixed.internet.order_details.visit_info_button_new");
      String errorTitle = strings.translate("dashboard.fixed.internet.order_details.visit_info_change_error_title");
      String errorSubtitle = strings.translate("dashboard.fixed.internet.order_details.visit_info_change_error_subtitle");
      String errorButton = strings.translate("dashboard.fixed.internet.order_details.visit_info_change_error_button");
      VisitDateTime.State.Localization localization = new VisitDateTime.State.Localization(
         topBarTitle, title, buttonText, errorTitle, errorSubtitle, errorButton
      );
      // inlined default arguments of the initial state (mask 0x1e)
      boolean isLoading = true;
      // These starting values are overwritten by the mask checks below. With 0x1e, only isLoading
      // keeps its starting value.
      Integer selectedSlotId = 2;
      // 0x1e is 0b11110, so bit 0 is clear and isLoading stays true while the first load runs.
      if ((0x1e & 1) != 0) {
         isLoading = false;
      }
      String error;
      // Bit 1 is set, so the screen starts with a null error.
      if ((0x1e & 2) != 0) {
         error = null;
      } else {
         error = "some error";
      }
      // Bit 2 is set, so the dates start as an empty list rather than null.
      EmptyList dates = (0x1e & 4) != 0 ? EmptyList.INSTANCE : null;
      // Bit 3 is set, so no date is selected at first.
      String selectedDate = (0x1e & 8) != 0 ? null : "2025-04-12";
      // Bit 4 is set, so the starting slot id of 2 is replaced by null.
      if ((0x1e & 0x10) != 0) {
         selectedSlotId = null;
      }
      this._uiState = StateFlowKt.MutableStateFlow(
         new VisitDateTime.State(isLoading, error, dates, selectedDate, selectedSlotId, localization)
      );
      // asStateFlow gives a read-only view of the same flow, so observers see every update but
      // cannot write to it.
      this.uiState = FlowKt.asStateFlow(this._uiState);
      VisitDateTimeLoadCoroutine loadCoroutine = new VisitDateTimeLoadCoroutine(this, null);
      // The load is launched last, after both flows are assigned, because the coroutine receives
      // this view model. The final 3 marks the context and start arguments as defaults.
      BuildersKt.launch(this.scope, null, null, loadCoroutine, 3);
   }

   /**
    * Bundles repository, router and strings, leaving out orderId and navigation, which the view
    * model constructor takes separately.
    */
   public static final class Dependencies {
      public final ItemsResultMapper repository;
      public final LogoutAlertResultMapper router;
      public final Translator strings;

      public Dependencies(ItemsResultMapper repository, LogoutAlertResultMapper router, Translator strings) {
         this.repository = repository;
         this.router = router;
         this.strings = strings;
      }
   }
}
