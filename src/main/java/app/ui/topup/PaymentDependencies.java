/*
 * Bundles the collaborators a payment flow needs as immutable public fields that the constructor
 * sets once: card and payment repositories, an account mapper, a router, a root feature factory
 * and an analytics tracker.
 */
package app.ui.topup;

import my.beeline.hub.data.payment.cards.CardsRepository;
import my.beeline.hub.data.payment.repository.CorePaymentRepository;

import app.account.AccountInfo2;

import app.di30.RootFeatureFactory;

import app.analytics3.AnalyticsTracker;

import navigation4.Router;

public final class PaymentDependencies {
  public final CardsRepository cardsRepository;
  public final CorePaymentRepository paymentRepository;
  public final AccountInfo2 topUpMapper;
  /**
   * The field names do not match the types here: this holds a Router, analytics holds a
   * RootFeatureFactory and resources holds an AnalyticsTracker, so wire them by type.
   */
  public final Router profileRepository;
  public final RootFeatureFactory analytics;
  public final AnalyticsTracker resources;

  public PaymentDependencies(CardsRepository cardsRepository, CorePaymentRepository paymentRepository, AccountInfo2 topUpMapper, Router profileRepository, RootFeatureFactory analytics, AnalyticsTracker resources) {
    this.cardsRepository = cardsRepository;
    this.paymentRepository = paymentRepository;
    this.topUpMapper = topUpMapper;
    this.profileRepository = profileRepository;
    this.analytics = analytics;
    this.resources = resources;
  }
}
