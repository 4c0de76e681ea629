/*
 * A multi-role callback object in which the final type field, set by the constructor, steers
 * accept and invoke. create hands its container to the installations registrar, and parse turns a
 * JSON object into a NamedFile. Static helpers build the single-entry maps that the EventHandler
 * encoders pass to TaggedFunction, join a chain step onto a list, format log messages and register
 * a key converter with a BouncyCastle provider. Instances hold no state besides type.
 */
package app.registry;

import android.util.Base64;
import android.util.JsonReader;

import app.analytics.EventListener;
import app.asn1.ObjectId;
import app.components.Container;
import app.components.Provider;
import app.json.JsonTransform;
import app.keys.KeyConverter;
import app.report.NamedFile;
import app.text.BindingHelper;
import app.util.ListenerRegistry;
import app.util.Logger;
import app.util.ValueConsumer;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Each constructor fixes type once. accept tests only for 2 and invoke only for 6, so every other
 * value takes the default branch.
 */
public final class HandlerFactory implements Provider, ValueConsumer, ListenerRegistry.Event, JsonTransform.ObjectReader {
    // Selects the behaviour of the shared callbacks; the event constructors set 6 and 7.
    public final int type;

    @Override
    public Object create(Container container) {
        // Ignores type and returns the registrar call's result for the given container.
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public void accept(Object object) {
        // The cast throws ClassCastException for anything but a PlayerWrapper. Type 2 pauses the
        // session, and every other type, including 6 and 7, takes the default call.
        androidx.media3.session.PlayerWrapper session = (androidx.media3.session.PlayerWrapper) object;
        switch (this.type) {
            case 2:
                session.pause();
                return;
            default:
                session.A();
                return;
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Fields may arrive in any order and unknown names are skipped. A repeated name overwrites
        // the earlier value, so the last occurrence wins.
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Throws NullPointerException if the reader yields a null name, before any comparison
            // is made.
            name.getClass();
            if (name.equals("filename")) {
                String nextFilename = reader.nextString();
                if (nextFilename == null) {
                    throw new NullPointerException("Null filename");
                }
                filename = nextFilename;
            } else if (name.equals("contents")) {
                // Base64.decode throws IllegalArgumentException on malformed text, and that
                // exception leaves parse uncaught.
                byte[] decoded = Base64.decode(reader.nextString(), 2);
                if (decoded == null) {
                    throw new NullPointerException("Null contents");
                }
                contents = decoded;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Both fields are required. An empty object, or one holding only unknown names, reaches
        // the error path with both missing.
        if (filename != null && contents != null) {
            return new NamedFile(filename, contents);
        }
        // Missing names are appended in a fixed order with a leading space each. For example,
        // neither present gives " filename contents" before the prefix is added.
        StringBuilder builder = new StringBuilder();
        if (filename == null) {
            builder.append(" filename");
        }
        if (contents == null) {
            builder.append(" contents");
        }
        throw new IllegalStateException(BindingHelper.prepend(builder, "Missing required properties:"));
    }

    @Override
    public void invoke(Object object) {
        // Both branches only call getClass, so for any type the visible effect is a
        // NullPointerException on a null listener. A non-EventListener fails the cast first.
        EventListener listener = (EventListener) object;
        switch (this.type) {
            case 6:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * To leave the default branch, the value must be 2 for accept or 6 for invoke.
     */
    public HandlerFactory(int type) {
        this.type = type;
    }

    public static androidx.camera.core.impl.G0_2 chainResult(androidx.camera.core.impl.H0_2.b_2 kind,
            androidx.camera.core.impl.H0_2.a_2 variant, androidx.camera.core.impl.G0_2 combination,
            ArrayList list, androidx.camera.core.impl.G0_2 finished) {
        // Mutates both inputs: combination receives the result built from kind and variant, and
        // finished is appended to list. The returned object is a new G0_2, never one of the
        // arguments.
        combination.a(androidx.camera.core.impl.H0_2.a(kind, variant));
        list.add(finished);
        return new androidx.camera.core.impl.G0_2();
    }

    public static HashMap singletonMap(Class cls, HandlerEntry handlerEntry) {
        // Returns a new mutable HashMap holding exactly one entry. A null cls is accepted, because
        // HashMap permits a null key.
        HashMap map = new HashMap<>();
        map.put(cls, handlerEntry);
        return map;
    }

    public static void logFormatted(int value, String prefix, String tag) {
        // Joins prefix and value with no separator. For example, prefix "retry " and 3 give "retry
        // 3", logged under tag.
        Logger.log(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void registerKeyConverter(BouncyCastleProvider bouncyCastleProvider, ObjectId objectId) {
        // Each call creates and registers a fresh KeyConverter for objectId, so repeated calls
        // hand the provider a new converter each time.
        KeyConverter converter = new KeyConverter();
        bouncyCastleProvider.addKeyInfoConverter(objectId, converter);
    }

    public HandlerFactory(EventListener.EventInfo eventInfo, int extra) {
        // The event info and extra arguments are not stored; only the type survives construction.
        this.type = 6;
    }

    public HandlerFactory(EventListener.EventInfo eventInfo, int extra, long firstValue, long secondValue) {
        // Same as the two-argument form but selects type 7, and both long values are discarded.
        this.type = 7;
    }
}
