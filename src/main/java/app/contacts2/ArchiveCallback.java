/*
 * Carries the state of one profile request (contact, request map, coroutine scope and listener) to
 * the point where the request fails. UserProfileCoroutine builds it and passes it to the profile
 * lookup. onFailure first passes the message and map to f_2.b. It then launches
 * UserProfileFailureCoroutine in the captured scope to notify the listener.
 */
package app.contacts2;

import app.crashreport.CrashReportSender;
import app.ui.handler.UiHandler;

import com.zalderio.flycommons.f_2;
import com.talvotra.api.contacts.ProfileDetails;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import handler.HandlerDispatcher;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;

public final class ArchiveCallback {
   public final ProfileDetails $contact;
   public final HashMap<String, Object> $map;
   public final CoroutineScope $this_launch;
   public final CrashReportSender $listener;

   public ArchiveCallback(ProfileDetails contact, HashMap map, CoroutineScope scope, CrashReportSender listener) {
      this.$contact = contact;
      this.$map = map;
      this.$this_launch = scope;
      this.$listener = listener;
   }

   public final void onFailure(String message) {
      HashMap<String, Object> map = this.$map;
      // This call runs synchronously on whichever thread reported the failure, before anything is
      // launched.
      f_2.b(message, map);
      CoroutineContext defaultDispatcher = Dispatchers.getDefault();
      HandlerDispatcher mainDispatcher = UiHandler.dispatcher.getImmediate();
      UserProfileFailureCoroutine failure = new UserProfileFailureCoroutine(this.$listener, message, map, null);
      // The launch uses the immediate variant of the UI handler's dispatcher, inside the scope of
      // the original request, so the listener is called from there.
      BuildersKt.launch(this.$this_launch, mainDispatcher, CoroutineStart.DEFAULT, failure);
   }
}
