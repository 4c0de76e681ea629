/*
 * View model for contact search. The text query lives in Compose snapshot state, becomes a flow
 * through snapshotFlow and is combined with the recentSearches list. Each pair goes through
 * SearchFilter, which returns the list unchanged for an empty query, or otherwise the contacts
 * whose name or phone number contains the query. The result is exposed as the searchResult
 * StateFlow in the view model's scope.
 */
package app.ui.screen;


import kotlinx.coroutines.flow.SharingStarted;


import app.contact.usecase.ContactMapper;

import app.contacts.LocalBeelineContact;

import app.contract.ContactsContentState;

import helpers.ActivityHelper;

import app.viewmodel2.ScopedViewModel;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactsViewModel extends ScopedViewModel {

  public final ContactMapper repository;

  public final MutableState<String> query;

  public final MutableStateFlow<ContactsContentState> contactList;

  /**
   * Starts as an empty list and holds the contacts the query is filtered against. Its elements
   * must be LocalBeelineContact, because SearchFilter casts each one.
   */
  public final MutableStateFlow recentSearches;

  public final StateFlow searchResult;

  public ContactsViewModel(ContactMapper repository) {
    this.repository = repository;
    query = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    contactList = StateFlowKt.MutableStateFlow(new ContactsContentState());
    List emptyList = EmptyList.INSTANCE;
    recentSearches = StateFlowKt.MutableStateFlow(emptyList);
    // Emits the current query when collected, and again each time a snapshot change alters it.
    Flow queryFlow = SnapshotStateKt.snapshotFlow(() -> this.query.getValue());
    @DebugMetadata(c = "my.beeline.hub.feature.contact.ui.screen.ContactsViewModel$searchResult$2", f = "ContactsViewModel.kt", l = {}, m = "invokeSuspend")
    final class SearchFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      public String L$0;
      public List L$1;

      public SearchFilter(Continuation<? super SearchFilter> continuation) {
        super(3, (Continuation) continuation);
      }

      @Override
      public final Object invoke(Object p1, Object p2, Object p3) {
        String input = (String) p1;
        List contacts = (List) p2;
        Continuation continuation = (Continuation) p3;
        // A fresh instance for each call keeps the query and list of one combination apart from
        // any other.
        SearchFilter searchFilter = new SearchFilter(continuation);
        searchFilter.L$0 = input;
        searchFilter.L$1 = contacts;
        return searchFilter.invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String query = this.L$0;
        Iterable contacts = this.L$1;
        // For an empty query the input list itself is returned, not a copy.
        if (query.length() > 0) {
          ArrayList arrayList = new ArrayList();
          Iterator iterator = contacts.iterator();
          while (iterator.hasNext()) {
            Object element = iterator.next();
            LocalBeelineContact param = (LocalBeelineContact) element;
            // The query loses "+" before matching, so "+7 701" is matched as "7 701" against names
            // and as "7701" against stripped numbers.
            String replace = kotlin.text.StringsKt.replace(query, "+", "", false);
            String parameter = param.getPhoneNumber();
            String str = convert(parameter);
            // A contact is kept if its full name contains the query without "+" (ignoring case),
            // or if its stripped number contains the stripped query. For example, "(701)" becomes
            // "701", and "+7 (701) 555" strips to "7701555", which matches.
            if (!kotlin.text.StringsKt.contains(ActivityHelper.getFullName(param), replace, true)
                && !kotlin.text.StringsKt.contains(str, convert(replace), true)) {
              continue;
            }
            arrayList.add(element);
          }
          return arrayList;
        }
        return contacts;
      }

      // Strips "+", brackets and spaces from a phone number
      private String convert(String string) {
        // Other characters, such as dashes, are kept. A number written with dashes therefore
        // matches only a query that has the same dashes.
        String phone = kotlin.text.StringsKt.replace(string, "+", "", false);
        String phoneReplaced = kotlin.text.StringsKt.replace(phone, "(", "", false);
        String phoneReplaced2 = kotlin.text.StringsKt.replace(phoneReplaced, ")", "", false);
        return kotlin.text.StringsKt.replace(phoneReplaced2, " ", "", false);
      }
    }
    // Template instance with no continuation. combine calls its invoke, which builds a fresh
    // instance for each pair.
    SearchFilter searchFilter = new SearchFilter(null);
    // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for five seconds after the
    // last subscriber leaves and never resets the cached result. The initial value is the empty
    // list.
    searchResult = FlowKt.stateIn(FlowKt.combine(queryFlow, recentSearches,
        searchFilter), scope, SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
  }

  /**
   * Holds the ContactMapper passed to its constructor.
   */
  public static final class RepositoryHolder {
    public final ContactMapper repository;

    public RepositoryHolder(ContactMapper repository) {
      this.repository = repository;
    }
  }
}
