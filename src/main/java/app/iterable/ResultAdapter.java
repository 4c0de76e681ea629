/*
 * Abstract base whose subclasses implement createCall, from a value and a Continuation, and
 * resolve, from an Iterator and an AllViewsSequence.
 */
package app.iterable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ui.view.AllViewsSequence;

import java.util.Iterator;

public abstract class ResultAdapter<T> {

    public abstract CoroutineSingletons createCall(Object obj, Continuation continuation);

    public abstract Object resolve(Iterator it, AllViewsSequence allViewsSequence);
}
