/*
 * A multi-purpose helper whose single data field and kind code pick its role. Kind 8 holds
 * TableRow coefficient rows with element-wise arithmetic, splitting and byte packing. Kind 6 wraps
 * a SHA-1 digest. Other values passed to the int constructor, except 2, give a
 * ByteArrayOutputStream for length-prefixed writes. The remaining constructors wrap a scope, an
 * application context, or an object used by the Sentry transport and supplier methods. Each method
 * casts data to the type its role needs, so calling it on the wrong kind throws
 * ClassCastException.
 */
package app.domain.i;

import com.talvotra.utils.CommonUtils;

import options.OptionsHolder;

import app.camera2.AppInfoHandler;

import app.crashreport.AnalysisScheduler;

import app.domain.repository.EventDefinitionO;

import app.parcel.ParcelChecks;

import quirks.QuirkRegistry;

import providers.UserActivityEntry;

import config.ConfigSnapshot;

import digest.DigestStream;

import services.ServiceHolder;

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import android.app.Service;
import android.content.Context;
import android.content.res.Resources;

import io.sentry.EnvelopeSender;
import io.sentry.IHub;
import io.sentry.ILogger;
import io.sentry.M0_2;
import io.sentry.N0_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tables.TableRow;

import hashing.HashOutput;

import storage.ContextStore;

import transport.ContextHolder;

import transport.TransportFactory;

import suppliers.Supplier2;

import params.TableParams;

public final class MixedHelper implements Supplier2, N0_2, HashOutput, TransportFactory {
    public final Object data;

    public final int kind;


    public MixedHelper(EventDefinitionO scope, Resources resources) {
        kind = 0;

        data = scope;
    }

    /**
     * Keeps the service's application context, not the service itself; both are null-checked
     * first.
     */
    public MixedHelper(Service service) {
        kind = 3;

        ParcelChecks.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        ParcelChecks.checkNotNull(applicationContext);
        data = applicationContext;
    }

    /**
     * Creates tableParams.count new rows, each built from the same params.
     */
    public MixedHelper(TableParams tableParams) {
        kind = 8;

        data = new TableRow[tableParams.count];
        for (int i = 0; i < ((TableRow[]) data).length; i++) {
            ((TableRow[]) data)[i] = new TableRow(tableParams);
        }
    }

    /**
     * The argument becomes kind: 2 fetches a quirk from the registry, 6 a SHA-1 MessageDigest, and
     * any other value a ByteArrayOutputStream. A missing SHA-1 provider becomes an
     * IllegalStateException.
     */
    public MixedHelper(int algorithm) {
        this.kind = algorithm;
        switch (kind) {
            case 2:
                data = (SmallDisplaySizeQuirk) QuirkRegistry.instance.get(SmallDisplaySizeQuirk.class);
                break;

            case 6:
                try {
                    data = MessageDigest.getInstance("SHA1");
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException("cannot find SHA-1: " + e.getMessage());
                }
                break;

            default:
                data = new ByteArrayOutputStream();
                break;

        }

    }

    public MixedHelper(int kind, Object object) {
        this.kind = kind;
        data = object;
    }

    @Override
    public byte[] digest() {
        return ((MessageDigest) data).digest();
    }

    @Override
    public M0_2 b(IHub hub, SentryOptions options) {
        CommonUtils.requireNotNull(hub, "Hub is required");
        CommonUtils.requireNotNull(options, "SentryOptions is required");

        // data must be an options holder whose options are SentryAndroidOptions. A null cache dir,
        // or one that c rejects, logs an error and returns null instead of a transport.
        String dsnHash = ((SentryAndroidOptions) ((OptionsHolder) data).options).getCacheDirPath();
        if (dsnHash == null || !c(dsnHash, options.getLogger())) {
            options.getLogger().log(SentryLevel.ERROR, "No cache dir path is defined in options.");
            return null;
        }

        EnvelopeSender cachedEnvelopeSender =
                new EnvelopeSender(hub, options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());

        return new M0_2(
                options.getLogger(), dsnHash, cachedEnvelopeSender, new File(dsnHash));
    }

    @Override
    public boolean c(String appId, ILogger logger) {
        return AppInfoHandler.isCachePathValid(appId, logger);
    }

    /**
     * Adds other's coefficients into this object, 256 per row. other needs at least as many rows,
     * or indexing fails. Sums wrap on int overflow with no reduction.
     */
    public void addTables(MixedHelper other) {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            TableRow row = ((TableRow[]) data)[size];
            TableRow otherRow = ((TableRow[]) other.data)[size];

            for (int i = 0; i < 256; i++) {
                ((int[]) row.values)[i] += ((int[]) otherRow.values)[i];
            }

            row.getClass();
            size++;
        }
    }

    // Adds 8380417 to every negative coefficient
    public void normalizeTables() {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            TableRow row = ((TableRow[]) data)[size];
            for (int i = 0; i < 256; i++) {
                int c = ((int[]) row.values)[i];
                // c >> 31 is -1 for negative c and 0 otherwise, so the mask adds the constant only
                // to negatives: -5 becomes 8380412, and 7 stays 7.
                c += (c >> 31) & 0x7fe001;

                ((int[]) row.values)[i] = c;
            }

            row.getClass();
            size++;
        }
    }

    public void reduceTables() {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            ((TableRow[]) data)[size].reduce();
            size++;
        }
    }

    /**
     * Row n is written at stripeInd + n * stride. Variant 95232 packs each group of four
     * coefficients into three bytes, six bits each, low bits first: 192 bytes per row. Variant
     * 261888 puts two coefficients per byte, low nibble first: 128 bytes. Any other variant writes
     * nothing. Coefficients must fit those widths, since higher bits are ORed into their
     * neighbours.
     */
    public void packTables(TableParams tableParam, byte[] outArr, int stripeInd) {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            TableRow tableRow = ((TableRow[]) data)[size];
            int stripeOff = stripeInd + tableParam.stride * size;

            if (((TableParams) tableRow.params).variant == 95232) {
                for (int i = 0; i < 64; i++) {
                    int outOff = stripeOff + i * 3;
                    int[] coeffs = (int[]) tableRow.values;

                    byte b0 = (byte) coeffs[4 * i];
                    int c1 = coeffs[4 * i + 1];
                    int c2 = coeffs[4 * i + 2];

                    outArr[outOff] = (byte) (b0 | (c1 << 6));
                    outArr[outOff + 1] = (byte) ((byte) (c1 >> 2) | (c2 << 4));
                    outArr[outOff + 2] = (byte) ((coeffs[4 * i + 3] << 2) | (byte) (c2 >> 4));
                }
            } else if (((TableParams) tableRow.params).variant == 261888) {
                for (int i = 0; i < 128; i++) {
                    int outOff = stripeOff + i;

                    byte b0 = (byte) ((int[]) tableRow.values)[2 * i];
                    byte b1 = (byte) ((int[]) tableRow.values)[2 * i + 1];

                    outArr[outOff] = (byte) (b0 | (b1 << 4));
                }
            }

            size++;
        }
    }

    @Override
    public Object get() {
        // Kind 4 registers the service holder's provider and returns it. Every other kind builds a
        // new ContextStore, so data must then be a context holder.
        if (kind == 4) {
            ConfigSnapshot telemetryGateway = (ConfigSnapshot) ((ServiceHolder) data).provider;
            UserActivityEntry.register(telemetryGateway);

            return telemetryGateway;
        } else {
            ContextStore oneTelemetryUploadRepository = new ContextStore((Context) ((ContextHolder) data).context);

            return oneTelemetryUploadRepository;
        }
    }

    @Override
    public int getAlgorithm() {
        return 2;
    }

    @Override
    public OutputStream getOutputStream() {
        // Each call returns a new stream that shares this helper's one MessageDigest.
        DigestStream digestStream = new DigestStream();
        digestStream.digest = (MessageDigest) data;
        return digestStream;
    }

    public void multiplyTables(TableRow secret, MixedHelper other) {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            ((TableRow[]) data)[size].multiply(secret, ((TableRow[]) other.data)[size]);
            size++;
        }
    }

    public void finalizeTables() {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            ((TableRow[]) data)[size].finish();
            size++;
        }
    }

    // Splits each coefficient into a high part and a low remainder of 13 bits
    public void splitTables(MixedHelper other) {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            TableRow row = ((TableRow[]) data)[size];
            TableRow otherRow = ((TableRow[]) other.data)[size];

            for (int i = 0; i < 256; i++) {
                int c = ((int[]) row.values)[i];
                // Rounding split: q = (c + 4095) >> 13 and r = c - q * 8192, so r lies in
                // -4095..4096. For c = 12289, q = 2 and r = -4095. The high part replaces c, and
                // the low part goes into other.
                int q = (c + 4095) >> 13;
                int r = c - (q << 13);

                ((int[]) row.values)[i] = q;
                ((int[]) otherRow.values)[i] = r;
            }

            row.getClass();
            size++;
        }
    }

    public void prepareTables() {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            ((TableRow[]) data)[size].prepare();
            size++;
        }
    }

    /**
     * Subtracts other's coefficients row by row with int wraparound; other needs at least as many
     * rows.
     */
    public void subtractTables(MixedHelper other) {
        for (int size = 0; size < ((TableRow[]) data).length;) {
            TableRow row = ((TableRow[]) data)[size];
            TableRow otherRow = ((TableRow[]) other.data)[size];

            for (int i = 0; i < 256; i++) {
                ((int[]) row.values)[i] -= ((int[]) otherRow.values)[i];
            }

            row.getClass();
            size++;
        }
    }

    /**
     * Writes the int big-endian: 258 becomes 00 00 01 02.
     */
    public void writeInt(int i) {
        ((ByteArrayOutputStream) data).write((i >>> 24) & 0xff);
        ((ByteArrayOutputStream) data).write((i >>> 16) & 0xff);
        ((ByteArrayOutputStream) data).write((i >>> 8) & 0xff);
        ((ByteArrayOutputStream) data).write(i & 0xff);
    }

    public void writeBigInteger(BigInteger bi) {
        writeBytes(bi.toByteArray());
    }

    /**
     * Prefixes the bytes with their length, so {7, 8} is written as 00 00 00 02 07 08.
     * writeBigInteger passes the two's-complement bytes of the number.
     */
    public void writeBytes(byte[] data) {
        writeInt(data.length);
        try {
            ((ByteArrayOutputStream) this.data).write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                // Builds "[0 row,\n1 row]", with no separator after the last row.
                String string = "[";
                for (int size = 0; size < ((TableRow[]) data).length; size++) {
                    string = string + size + " " + ((TableRow[]) data)[size].toString();
                    string = (size != ((TableRow[]) data).length - 1) ? AnalysisScheduler.concatStrings(string, ",\n") : string;
                }

                return AnalysisScheduler.concatStrings(string, "]");

            default:
                return super.toString();
        }
    }
}
