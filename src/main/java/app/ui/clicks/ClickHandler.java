/*
 * Routes clicks from several screens through one listener class. The integer kind picks the
 * action, and target is cast to the type that action needs: dismissing a dialog, navigating
 * through a lazily obtained router, or posting an event to a fragment's view model.
 */
package app.ui.clicks;

import app.ui.offers.ServiceOneTimeViewHolder;

import kotlin.reflect.KProperty;

import android.view.View;

import my.beeline.hub.utils.Event;

import kotlin.Lazy;
import kotlin.Unit;

import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen;
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog;
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment;

import payment2.ServiceViewHolder;

import navigation4.Router;

import logging.ServiceLogger;

import servicestatus.ServiceStatusFragment;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A kind that does not match target's real type throws ClassCastException when the cast
        // runs.
        switch (this.kind) {
            case 0:
                // RoamingCountriesDialog
                RoamingCountriesDialog.Companion companion = RoamingCountriesDialog.Companion;
                ((RoamingCountriesDialog) this.target).dismiss();
                break;
            case 1:
                // ServiceOneTimeViewHolder
                int viewType = ServiceOneTimeViewHolder.VIEW_TYPE;
                // Both lazies resolve on first use, so the router and the screen factory are
                // created no earlier than the first click; the screen is created with a null
                // argument.
                ServiceOneTimeViewHolder viewHolder = (ServiceOneTimeViewHolder) target;
                ((Router) ((Lazy) viewHolder.routerLazy).getValue()).navigateTo(((ServiceLogger) ((Lazy) viewHolder.screenFactoryLazy).getValue()).create(null));
                break;
            case 2:
                // Posts a one-shot Event to the fragment's view model, so that observers can
                // handle this secondary action only once.
                KProperty<Object>[] delegatedProperties = ServiceStatusFragment.$$delegatedProperties;
                ((ServiceStatusFragment) target).getViewModel().secondaryActionEvent.postValue(new Event<>(Unit.INSTANCE));
                break;
            case 3:
                ServiceViewHolder holder = (ServiceViewHolder) target;
                ServiceViewHolder.ServiceModel serviceModel = holder.model;
                // When the holder has no model yet, or the model has no offer, the click does
                // nothing.
                if (serviceModel != null) {
                    OfferData service = serviceModel.offer;
                    if (service != null) {
                        ((Router) ((Lazy) holder.routerLazy).getValue()).navigateTo(new PricePlanDetailsScreen(service));
                    }
                }
                break;
            case 4:
                // The dialog's "no" button only closes the sheet.
                ((CancelPurchaseDialog) this.target).dismiss();
                break;
            // Every kind other than 0 to 4 lands here and expects a QRScannerFragment as target.
            default:
                QRScannerFragment.onBackClicked((QRScannerFragment) this.target, view);
                break;
        }
    }
}
