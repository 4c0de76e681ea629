/*
 * Zero-argument function whose result depends on an integer type. Types 0 to 3 return Unit, type 4
 * returns a ThemeIconIds(0), and type 5 does a reflective Method lookup. Type 6 triggers
 * ChatEventsManager class initialisation, and any other value returns
 * PaymentSmartSimWebFragment.createDefault().
 */
package permissiondenied;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflection.ReflectionLookup;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.talvotra.api.ChatEventsManager;

import app.ui.shimmer.ThemeIconIds;

import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment;

import java.lang.reflect.Method;

public final class LazyMethodHolder
implements Function0 {
    public final int type;

    public LazyMethodHolder(int n) {
        this.type = n;
    }

    /**
     * This constructor always selects type 6; name and flag are not stored.
     */
    public LazyMethodHolder(String name, boolean flag) {
        this.type = 6;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return PaymentSmartSimWebFragment.createDefault();
            }
            case 6: {
                // Reading the singleton forces its class to initialize.
                ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
                return Unit.INSTANCE;
            }
            // Type 5 takes the Method held by the lazy beginTransactionMethod, then looks up
            // beginTransaction with parameters int, SQLiteTransactionListener, int and
            // CancellationSignal on that method's return type. A null lazy value, a null return
            // type or any Throwable, including NoSuchMethodException, gives null, so callers must
            // handle null. The second lookup repeats on every invoke; only the first Method is
            // cached by the lazy.
            case 5: {
                try {
                    Method method = (Method)((Lazy)ReflectionLookup.beginTransactionMethod).getValue();
                    if (method != null) {
                        Class clazz = method.getReturnType();
                        if (clazz != null) {
                            Class[] classArray = new Class[4];
                            classArray[0] = Integer.TYPE;
                            classArray[1] = SQLiteTransactionListener.class;
                            classArray[2] = Integer.TYPE;
                            classArray[3] = CancellationSignal.class;
                            return clazz.getDeclaredMethod("beginTransaction", classArray);
                        }
                    }
                }
                catch (Throwable throwable) {
                }
                return null;
            }
            case 4: {
                return new ThemeIconIds(0);
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return Unit.INSTANCE;
    }
}
