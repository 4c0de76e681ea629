/*
 * Groups small static helpers for bit flags, hashing, string building, Compose modifiers and error
 * reporting with four callback implementations. The callbacks are a Tink key parser for
 * XChaCha20Poly1305 serializations, a media controller task that posts a listener event, a result
 * handler that deletes a stored message, and a capture-result mapper. The helpers share no state
 * with one another or with the callbacks.
 */
package app.tasks;

import aead.ChaChaKey;
import aead.ChaChaSerialization;

import android.hardware.camera2.TotalCaptureResult;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.e_2;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.MediaControllerImplBase;

import app.qrpay.KeyHolder;

import bytes.ByteArrays;

import callbacks.Result;
import callbacks.ResultCallback;

import com.talvotra.model.Message;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import app.lifecycle3.ErrorReporter;
import format.Token;

import java.security.GeneralSecurityException;
import java.util.List;

import kotlin.KotlinNothingValueException;

import mapping.Mapper;

import media.ListenerEvent;

import messaging.AppInstance;

import proto.ChaChaKeyMessage;

import settings.ButtonSettings;

public final class Helpers implements com.google.crypto.tink.internal.b_2.a_2, MediaControllerStub.ControllerTask, ResultCallback, Mapper {

    public static int packFlags(int first, int second, int third, int fourth) {
        // Bit 128 is set whatever the inputs are; for example packFlags(1, 2, 4, 0) gives
        // 1|2|4|128 = 135.
        return third | first | second | 128 | fourth;
    }

    public static boolean hasAlignment(int i, boolean flag) {
        // Only the low three bits count: i = 12 gives 4 and is true, while i = 11 gives 3 and is
        // true only when flag is set.
        int masked = i & 7;
        return masked == 4 || (flag && masked == 3);
    }

    public static int hashCombine(int i, int multiplier, float value) {
        // Uses the float's raw bit pattern, so 0.0f adds 0 while -0.0f adds a different value; int
        // overflow wraps silently.
        return (Float.floatToIntBits(value) + i) * multiplier;
    }

    public static e_2 weightModifier(float weight, e_2 modifier, boolean fill) {
        return modifier.k(new LayoutWeightElement(weight, fill));
    }

    public static String concatWith(String str, Token token) {
        StringBuilder sb2 = new StringBuilder(str);
        sb2.append(token);
        return sb2.toString();
    }

    /**
     * Reports the message and then returns the exception instead of throwing it, so the caller has
     * to throw it.
     */
    public static KotlinNothingValueException fail(String str) {
        ErrorReporter.report(str);
        return new KotlinNothingValueException();
    }

    public static void appendAll(StringBuilder sb2, String str, String str2, String str3) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
    }

    public static boolean rememberFlags(androidx.compose.runtime.i_2 composer, boolean first, boolean second, boolean third) {
        // The three flags go to the composer in a fixed order before the result of h() is read.
        composer.W(first);
        composer.W(second);
        composer.W(third);
        return androidx.compose.runtime.n_2.h();
    }

    @Override // mapping.Mapper
    public Object apply(Object obj) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        int state = y.z_2.h_2.h;
        return Boolean.FALSE;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase session) {
        session.h.e(26, new ListenerEvent(12));
    }

    @Override // com.google.crypto.tink.internal.b_2.a_2
    public ButtonSettings c(com.google.crypto.tink.internal.s_2 serialization) throws GeneralSecurityException {
        // Only this type URL is accepted; any other URL raises IllegalArgumentException rather
        // than GeneralSecurityException.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            try {
                ChaChaKeyMessage keyMessage = ChaChaKeyMessage.parse(serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a());
                // Only keys whose version field is 0 are accepted.
                if (keyMessage.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return ChaChaKey.create(ChaChaSerialization.toVariant(serialization.e), new KeyHolder(5, ByteArrays.from(keyMessage.getKeyValue().M())), serialization.f);
            } catch (InvalidProtocolBufferException e2) {
                throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
    }

    @Override // callbacks.ResultCallback
    public void onResult(Result result) {
        List list = (List) result.getValue();
        // An empty list deletes nothing; otherwise only the first message in the list is deleted.
        if (list.isEmpty()) {
            return;
        }
        AppInstance.services.messageStore.delete((Message) list.get(0));
    }
}
