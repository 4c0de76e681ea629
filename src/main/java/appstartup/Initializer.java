/*
 * create builds a startup value; getDependencies lists initializers that must run first.
 */
package appstartup;

import android.content.Context;

import java.io.IOException;
import java.util.List;

public interface Initializer<T> {
    T create(Context context) throws IOException;

    List<Class<? extends Initializer<?>>> getDependencies();
}
