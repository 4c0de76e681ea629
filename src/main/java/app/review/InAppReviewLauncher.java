/*
 * Starts the Play in-app review flow from a host that is itself a Context. If the review manager
 * has no service connection, it builds an already-failed task that carries a ReviewException.
 * Otherwise it posts a binding runnable to the connection's handler and takes its task from a
 * TaskSource. In both cases a ReviewCompleteListener holding the flow request and the host is
 * attached to the resulting task.
 */
package app.review;

import app.formatting.TaggedFunction;

import app.tasks.ReviewCompleteListener;

import playcore.BindingRunnable;
import playcore.PlayCoreLogger;
import playcore.ServiceConnectionManager;

import rating.ReviewPrompt;

import reviewerrors.ReviewErrorCodes;

import taskapi.CompletionTask;
import taskapi.TaskHelper;
import taskapi.TaskSource;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.m_2;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.b_2;
import com.google.android.play.core.review.c_2;
import com.google.android.play.core.review.e_2;

import java.util.HashMap;
import java.util.Locale;

public final class InAppReviewLauncher implements ReviewPrompt {
    @Override
    public final void requestReview(m_2 fragment) {
        // Falls back to the host itself as the context when it has no application context.
        Context context = fragment.getApplicationContext();
        if (context == null) {
            context = fragment;
        }
        e_2 reviewManager = new e_2(context);
        b_2 reviewFlowRequest = new b_2(reviewManager);
        e_2 reviewManager2 = reviewFlowRequest.a;
        Object[] packageArgs = {reviewManager2.b};
        PlayCoreLogger logger = e_2.c;
        logger.info("requestInAppReview (%s)", packageArgs);
        ServiceConnectionManager connectionManager = reviewManager2.a;
        CompletionTask task;
        // A missing connection manager is treated as the Play Store app being absent or
        // unofficial. The error is logged only when PlayCore error logging (level 6) is enabled.
        if (connectionManager == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.messages;
            // The message is "Review Error(-1): " followed by the known text and reference anchor
            // for -1 when the code table has an entry, and by nothing otherwise.
            String format = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorCode) ? ""
                    : TaggedFunction.concat((String) messages.get(errorCode),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrorCodes.anchors.get(errorCode), ")"));
            task = TaskHelper.forException(new ReviewException(new Status(-1, format, null, null)));
        } else {
            // The same TaskSource is passed twice, to both the callback and the runnable. The
            // runnable runs later on the connection's handler, so the returned task may still be
            // pending here.
            TaskSource taskSource = new TaskSource<>();
            c_2 callback = new c_2(reviewManager2, taskSource, taskSource);
            BindingRunnable wrapperRunnable = new BindingRunnable(connectionManager, taskSource, taskSource, callback);
            connectionManager.getHandler().post(wrapperRunnable);
            task = taskSource.task;
        }
        task.addCompleteListener(new ReviewCompleteListener(reviewFlowRequest, fragment));
    }
}
