/*
 * Runs one of two unrelated actions as a no-argument callback, picked by the mode that each
 * constructor sets. Mode 0 opens a birth date picker when the ID data has no usable birth date or
 * a state flag reads true. The picked date is written back into a text state. Mode 1 moves a unit
 * of background work to the foreground: it checks that the work still exists and is not finished,
 * moves its worker from the processor's enqueued map to its foreground map under the processor
 * lock, starts the foreground service, and then sends that service a notify intent. Both modes
 * share the Object fields, so each field's type depends on which constructor ran.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import app.compat.ContextCompat;
import kotlin.Unit;
import identification.DateUtils;
import app.foreground.SystemForegroundDispatcher;
import my.beeline.hub.utils.StringUtils;
import app.work.ForegroundInfo;
import app.workcore.Logger;
import app.workid.WorkGenerationalId;
import app.workprocessor.Processor;
import app.workprocessor.WorkerWrapper;
import app.workspec.WorkSpecs;
import app.workutil.ForegroundUpdater;
import app.workutil.WakeLocks;

import java.util.UUID;

import my.beeline.selfservice.data.IdData;

public final class BirthDateCheckAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    /**
     * Holds a compose state in mode 0 and the work's UUID in mode 1; invoke casts it according to
     * the mode.
     */
    public final Object dateState;
    public final Object errorState;
    public final Object idData;
    public final Context context;

    public BirthDateCheckAction(Context context, androidx.compose.runtime.h0_2 mutableState, androidx.compose.runtime.h0_2 mutableState2, IdData idData) {
        this.mode = 0;
        this.idData = idData;
        this.context = context;
        this.dateState = mutableState;
        this.errorState = mutableState2;
    }

    public BirthDateCheckAction(ForegroundUpdater updater, UUID uuid, ForegroundInfo foregroundInfo, Context context) {
        this.mode = 1;
        this.idData = updater;
        this.dateState = uuid;
        this.errorState = foregroundInfo;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String birthDate = ((IdData) this.idData).getBirthDate();
                // A null or blank birth date, or true from readBoolean on dateState, opens the
                // picker. A present date with a false flag does nothing and returns Unit.
                if (birthDate == null || StringUtils.isBlank(birthDate) || my.beeline.hub.identification.selfservice.register.UserRegisterContentKt.readBoolean((androidx.compose.runtime.h0_2) this.dateState)) {
                    // The picker starts from the current string in errorState, and the
                    // StateValueSetter built on that same state receives the picked value.
                    DateUtils.showDatePicker(this.context, (String) ((androidx.compose.runtime.h0_2) this.errorState).getValue(), new StateValueSetter((androidx.compose.runtime.h0_2) this.errorState, 0));
                }
                return Unit.INSTANCE;
            default:
                Intent putExtra2;
                ForegroundUpdater updater = (ForegroundUpdater) this.idData;
                UUID id = (UUID) this.dateState;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.errorState;
                Context context = this.context;
                updater.getClass();
                String uuid = id.toString();
                WorkSpec spec = updater.workSpecDao.getWorkSpec(uuid);
                // The work must still be stored and not finished. A null lookup, or a true
                // isFinished() on the spec's field, throws IllegalStateException before any
                // service is started.
                if (spec == null || spec.b.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } else {
                    Processor processor = updater.processor;
                    // Taking the worker out of enqueuedWorkers and putting it into
                    // foregroundWorkers under one lock means other code holding that lock never
                    // sees it in both maps or in neither.
                    synchronized (processor.lock) {
                        Logger.get().info(Processor.TAG, "Moving WorkSpec (" + uuid + ") to the foreground");
                        WorkerWrapper wrapper = (WorkerWrapper) processor.enqueuedWorkers.remove(uuid);
                        // If the id is not in enqueuedWorkers, no service is started here, but the
                        // notify intent below is still sent.
                        if (wrapper != null) {
                            // One wake lock covers foreground work. It is created and acquired
                            // only when none is held, so later moves reuse it.
                            if (processor.foregroundLock == null) {
                                PowerManager.WakeLock newWakeLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck");
                                processor.foregroundLock = newWakeLock;
                                newWakeLock.acquire();
                            }
                            processor.foregroundWorkers.put(uuid, wrapper);
                            WorkGenerationalId generationalId = WorkSpecs.generationalId(wrapper.workSpec);
                            Context processorContext = processor.appContext;
                            putExtra2 = SystemForegroundDispatcher.createStartForegroundIntent(processorContext, generationalId, foregroundInfo);
                            // From API 26 a service that must run in the foreground is started
                            // with startForegroundService; older versions use startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.Api26Impl.startForegroundService(processorContext, putExtra2);
                            } else {
                                processorContext.startService(putExtra2);
                            }
                        }
                    }
                    WorkGenerationalId workId = WorkSpecs.generationalId(spec);
                    String tag = SystemForegroundDispatcher.TAG;
                    // The intent carries the notification id, service type and notification, and
                    // then the spec's id and generation, so the service can tie the notification
                    // to this exact generation of the work.
                    putExtra2 = new Intent(context, SystemForegroundService.class).setAction("ACTION_NOTIFY").putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId).putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType).putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    String str = workId.workSpecId;
                    int generation = workId.generation;
                    putExtra2.putExtra("KEY_WORKSPEC_ID", str).putExtra("KEY_GENERATION", generation);
                    context.startService(putExtra2);
                    return null;
                }
        }
    }
}
