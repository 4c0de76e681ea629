/*
 * A Function0 that applies a chosen SelectorModel to a TransportFragment. It sets the view model's
 * city name and selected city and records the selector's position in regions. It then reloads the
 * first pager page if that is an attached payment page, reports a city change event with the
 * selector's id and dismisses the dialog.
 */
package app.transport;

import androidx.fragment.app.Fragment;

import com.talvotra.AppUtils;
import my.beeline.hub.analytics.TransportAnalytics;
import app.screens3.TransportEvent;
import app.jalvolor.TransportPaymentFragment;

import dialog.ListDialogFragment;

import kotlin.Unit;
import gf.h_2;

import my.beeline.hub.data.models.velviVia.SelectorModel;

import ui.velviViaServices.SectionPagerAdapter;

public final class SelectCityAction implements kotlin.jvm.functions.Function0 {
   public final TransportFragment viewModel;
   public final SelectorModel selector;
   public final ListDialogFragment dialog;

   public SelectCityAction(TransportFragment fragment, SelectorModel selector, ListDialogFragment dialog) {
      this.viewModel = fragment;
      this.selector = selector;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      TransportFragment fragment = this.viewModel;
      // Throws NullPointerException here if the fragment is null, before any state changes.
      fragment.getClass();
      SelectorModel selected = this.selector;
      fragment.getViewModel().cityName.set(selected.getName());
      fragment.getViewModel().selectCity(selected);
      // indexOf gives -1 when the selector is not in regions.
      fragment.selectedIndex = fragment.regions.indexOf(selected);
      SectionPagerAdapter adapter = fragment.pagerAdapter;

      // With no adapter, page is null and the reload below is skipped.
      Fragment page = adapter != null ? adapter.getItem(0) : null;
      if (page instanceof TransportPaymentFragment) {
         TransportPaymentFragment paymentFragment = (TransportPaymentFragment) page;
         // Reloads only a page attached to its host; a detached payment page is left alone.
         if (paymentFragment.isAdded()) {
            paymentFragment.getViewModel().reload();
         }
      }

      ((TransportAnalytics) ((h_2) fragment.router).getValue()).reportEvent(TransportEvent.CITY_CHANGE.getId(), AppUtils.buildQueryParams(selected.getId(), null, null, null, 62));
      // The dialog closes last, after the view model update and the analytics call.
      this.dialog.dismiss();
      return Unit.INSTANCE;
   }
}
