/*
 * Coroutine body that sets one string field of the order screen state in OrderViewModel.uiState
 * back to the empty string and keeps every other field. invoke uses create to build a fresh
 * instance bound to the same view model, then runs invokeSuspend on it directly. The body never
 * suspends and returns Unit.
 */
package app.gartadex;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "my.beeline.hub.feature.mnp.order.OrderViewModel$onDismissClicked$1", f = "OrderViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnDismissClicked extends SuspendLambda implements Function2<Object, Object, Object> {

  public final OrderViewModel viewModel;

  public OnDismissClicked(
      OrderViewModel viewModel,
      Continuation<? super OnDismissClicked> continuation
  ) {
    // Arity 2 matches Function2, whose two arguments are the coroutine scope and the continuation.
    super(2, (Continuation) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation<Unit> create(Object suspendFun, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new OnDismissClicked(viewModel, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((OnDismissClicked) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object obj;
    OrderComponent.State state;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    MutableStateFlow mutableStateFlow = viewModel.uiState;
    // Compare-and-set loop: if another writer replaces the state between getValue and
    // compareAndSet, the copy is rebuilt from the newer value and tried again, so no concurrent
    // update is lost. The fifth copy argument, the string passed as "", is the only field that
    // changes.
    do {
      obj = mutableStateFlow.getValue();
      state = (OrderComponent.State) obj;
    } while (!mutableStateFlow.compareAndSet(obj, state.copy(state.isLoading(), state.getLocalization(), state.getDeliveryInfo(), state.getPortationData(), "", state.getEsimPrice(), state.getMnpPrice(), state.getDeliveryPrice(), state.getMessageScreen())));
    return Unit.INSTANCE;
  }
}
