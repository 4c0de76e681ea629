/*
 * Starts each Startable in the list in list order. Because it is a Startable itself, composites
 * can be nested inside other composites.
 */
package startup;

import java.util.Iterator;
import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class CompositeStarter implements Startable {

    public final List<Startable> starters;

    public CompositeStarter(List<? extends Startable> list) {
        this.starters = (List<Startable>) list;
    }

    @Override // startup.Startable
    public final void start() throws KoinAppAlreadyStartedException {
        Iterator<Startable> it = this.starters.iterator();
        while (it.hasNext()) {
            // An exception from any starter ends the loop, so the starters after it are never
            // started.
            it.next().start();
        }
    }
}
