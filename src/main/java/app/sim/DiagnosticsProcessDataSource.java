/*
 * Declares two suspend-style calls: fetchStatus maps a string to an Enum, and submitResults sends
 * a list of results.
 */
package app.sim;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Репозиторий для запросов процессов диагностики.
 */
public interface DiagnosticsProcessDataSource {

    Enum fetchStatus(String str, Continuation continuation);

    Object submitResults(ArrayList arrayList, SuspendLambda continuation);
}
