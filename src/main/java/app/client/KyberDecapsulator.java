/*
 * Decapsulates a Kyber ciphertext into a shared secret. It decompresses the ciphertext's vector u
 * and polynomial v, recovers a 32-byte message with the encoded secret key, and hashes that
 * message into a key candidate and coins. It then re-encrypts with those coins and compares the
 * result to the input in constant time; on a mismatch it falls back to a key derived from the
 * secret key's last 32 bytes and the ciphertext. The same class also handles view insets for a
 * ViewPager, keeping the per-side minimum across children. Both untyped fields are cast inside
 * each method, so a method works only on an instance built by the matching constructor.
 */
package app.client;

import D2.V_2;
import D2.u0_2;
import D2.x_2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import crypto.ExtendableOutput;
import crypto.HashFunction;

import kyber.CpaScheme;
import kyber.DecapsulationKey;
import kyber.Engine;
import kyber.Hashes;
import crypto.keys.params.KeyParams;
import kyber.Polynomial;
import kyber.PolynomialVector;

import app.domain.repository.SearchResultSource;
import timing.Clock;
import util.ByteArrays;

// The two fields hold different values depending on the constructor used:
// a private key and its engine, a search source and its clock, or a Rect and a ViewPager.
public final class KyberDecapsulator implements x_2 {

    /**
     * decapsulate casts this to DecapsulationKey and b casts it to Rect, so calling a method on an
     * instance built by a different constructor throws ClassCastException.
     */
    public final Object privateKey;
    public final Object kem;

    public KyberDecapsulator(DecapsulationKey privateKey) {
        if (privateKey == null) throw new NullPointerException("'privateKey' cannot be null");
        this.privateKey = privateKey;
        KeyParams kparams = privateKey.params;
        // The engine is sized by the key's k parameter, and every byte length used in decapsulate
        // comes from it.
        kem = new Engine(kparams.k);
    }

    /**
     * Decapsulates the shared secret from the given ciphertext.
     */
    public byte[] decapsulate(byte[] cipherText) {
        byte[] sk = ((DecapsulationKey) privateKey).getEncoded();
        Engine engine = (Engine) kem;

        // buf holds the 32-byte message followed by 32 key bytes as the 64-byte input to hashG; kr
        // receives the 64-byte output, the first half being the key candidate and the second half
        // the coins.
        byte[] buf = new byte[64];
        byte[] kr = new byte[64];

        // Everything after the IND-CPA secret part of the encoded key; it is passed to the
        // re-encryption below.
        byte[] secretKey = ByteArrays.copyRange(sk, engine.indCpaSecretKeyBytes, sk.length);
        CpaScheme indcpa = engine.indCpa;
        Engine params = indcpa.engine;
        PolynomialVector polyVec = new PolynomialVector(params);
        PolynomialVector tmp = new PolynomialVector(params);
        short[] v = new short[256];
        Polynomial mp = new Polynomial(params);

        // u fills the first polyVecCompressedBytes of the ciphertext and v the rest, so this
        // offset separates them.
        int compressedBytesOffset = params.polyVecCompressedBytes;

        // Decompress u
        byte[] compressedU = ByteArrays.copyRange(cipherText, 0, compressedBytesOffset);

        int kyberK = polyVec.size;
        Polynomial[] polyVecA = polyVec.polys;

        // Each polynomial takes 320 bytes at 10 bits per coefficient, with 5 bytes giving 4 values
        // and 64 groups giving 256; t is scaled by 3329/1024 with rounding, so t=512 gives
        // (512*3329+512)>>10 = 1665.
        if (compressedBytesOffset == kyberK * 320) {
            int k = 0;
            for (int i = 0; i < kyberK; i++) {
                for (int j = 0; j < 64; j++) {
                    var t = new short[4];
                    t[0] = (short) (((compressedU[k] & 0xFF) | ((compressedU[k + 1] & 0xFF) << 8)) & 0x03FF);
                    t[1] = (short) ((((compressedU[k + 1] & 0xFF) >> 2) | ((compressedU[k + 2] & 0xFF) << 6)) & 0x03FF);
                    t[2] = (short) ((((compressedU[k + 2] & 0xFF) >> 4) | ((compressedU[k + 3] & 0xFF) << 4)) & 0x03FF);
                    t[3] = (short) ((((compressedU[k + 3] & 0xFF) >> 6) | ((compressedU[k + 4] & 0xFF) << 2)) & 0x03FF);
                    k += 5;
                    for (int l = 0; l < 4; l++)
                        polyVecA[i].coeffs[4 * j + l] = (short) ((t[l] * 3329 + (1 << 9)) >> 10);
                }
            }
        } else if (compressedBytesOffset == kyberK * 352) {
            // At 11 bits per coefficient, 11 bytes unpack to 8 values, 32 groups fill a
            // polynomial, and each value is scaled by 3329/2048 with rounding.
            int k = 0;
            for (int i = 0; i < kyberK; i++) {
                for (int j = 0; j < 32; j++) {
                    var t = new short[8];
                    t[0] = (short) ((((compressedU[k] & 0xFF) | ((compressedU[k + 1] & 0xFF) << 8))) & 0x07FF);
                    t[1] = (short) (((((compressedU[k + 1] & 0xFF) >> 3) | ((compressedU[k + 2] & 0xFF) << 5))) & 0x07FF);
                    t[2] = (short) (((((compressedU[k + 2] & 0xFF) >> 6) | ((compressedU[k + 3] & 0xFF) << 2) | ((compressedU[k + 4] & 0xFF) << 10))) & 0x07FF);
                    t[3] = (short) (((((compressedU[k + 4] & 0xFF) >> 1) | ((compressedU[k + 5] & 0xFF) << 7))) & 0x07FF);
                    t[4] = (short) (((((compressedU[k + 5] & 0xFF) >> 4) | ((compressedU[k + 6] & 0xFF) << 4))) & 0x07FF);
                    t[5] = (short) ((((compressedU[k + 6] & 0xFF) >> 7) | ((compressedU[k + 7] & 0xFF) << 1) | ((compressedU[k + 8] & 0xFF) << 9)) & 0x07FF);
                    t[6] = (short) ((((compressedU[k + 8] & 0xFF) >> 2) | ((compressedU[k + 9] & 0xFF) << 6)) & 0x07FF);
                    t[7] = (short) ((((compressedU[k + 9] & 0xFF) >> 5) | ((compressedU[k + 10] & 0xFF) << 3)) & 0x07FF);
                    k += 11;
                    for (int l = 0; l < 8; l++)
                        polyVecA[i].coeffs[8 * j + l] = (short) ((t[l] * 3329 + (1 << 10)) >> 11);
                }
            }
        } else {
            throw new RuntimeException("Kyber PolyVecCompressedBytes neither 320 * KyberK or 352 * KyberK!");
        }

        // Decompress v
        byte[] compressedV = ByteArrays.copyRange(cipherText, compressedBytesOffset, cipherText.length);
        int polyCompressedBytes = params.polyCompressedBytes;

        // At 4 bits per coefficient there are two per byte, low nibble first; nibble 8 gives
        // (8*3329+8)>>4 = 1665.
        if (polyCompressedBytes == 128) {
            int k = 0;
            for (int i = 0; i < 256; i += 2) {
                v[i] = (short) ((((compressedV[k] & 0xFF) & 0x0F) * 3329 + (1 << 3)) >> 4);
                v[i + 1] = (short) ((((compressedV[k] & 0xFF) >> 4) * 3329 + (1 << 3)) >> 4);
                k += 1;
            }
        } else if (polyCompressedBytes == 160) {
            // At 5 bits per coefficient, 5 bytes give 8 values; the & 31 in the scaling keeps only
            // the low five bits of each t.
            int k = 0;
            for (int i = 0; i < 256; i += 8) {
                var t = new short[8];
                t[0] = (short) ((compressedV[k] & 0xFF));
                t[1] = (short) ((compressedV[k] & 0xFF) >> 5 | (compressedV[k + 1] & 0xFF) << 3);
                t[2] = (short) ((compressedV[k + 1] & 0xFF) >> 2);
                t[3] = (short) ((compressedV[k + 1] & 0xFF) >> 7 | (compressedV[k + 2] & 0xFF) << 1);
                t[4] = (short) ((compressedV[k + 2] & 0xFF) >> 4 | (compressedV[k + 3] & 0xFF) << 4);
                t[5] = (short) ((compressedV[k + 3] & 0xFF) >> 1);
                t[6] = (short) ((compressedV[k + 3] & 0xFF) >> 6 | (compressedV[k + 4] & 0xFF) << 2);
                t[7] = (short) ((compressedV[k + 4] & 0xFF) >> 3);
                k += 5;
                for (int j = 0; j < 8; j++)
                    v[i + j] = (short) ((((t[j] & 31) * 3329) + (1 << 4)) >> 5);
            }
        } else {
            throw new RuntimeException("PolyCompressedBytes is neither 128 or 160!");
        }

        // The secret vector is read from the start of the encoded key; s·u is computed in the NTT
        // domain, brought back, and each coefficient becomes v minus that product.
        tmp.fromBytes(sk);
        polyVec.ntt();
        PolynomialVector.pointwiseAccumulate(mp, tmp, polyVec, params);
        mp.invNtt();
        for (int i = 0; i < 256; i++)
            mp.coeffs[i] = (short) (v[i] - mp.coeffs[i]);
        // Coefficients are reduced and then conditionally lowered by q before any bit is read,
        // because the threshold test below depends on that range.
        mp.reduce();
        byte[] msg = new byte[32];
        mp.conditionalSubQ();
        for (int i = 0; i < 32; i++) {
            msg[i] = 0;
            for (int j = 0; j < 8; j++) {
                // t − 2497 is negative only below 2497 and 832 − t only above 832, so the AND
                // keeps the sign bit only when both hold and >>> 31 yields 0 or 1 without a
                // branch; t=1665 gives 1, while t=0 leaves 832 positive and gives 0.
                short t = mp.coeffs[i * 8 + j];
                // The bit is set when 832 < t < 2497
                msg[i] = (byte) ((byte) (((t - 2497) & (832 - t)) >>> 31 << j) | msg[i]);
            }
        }

        System.arraycopy(msg, 0, buf, 0, 32);
        // Bytes secretKeyBytes−64 up to secretKeyBytes−32 of the encoded key are hashed together
        // with the message.
        System.arraycopy(sk, engine.secretKeyBytes - 64, buf, 32, 32);

        Hashes.ShakeSuite d = engine.symmetric;
        HashFunction digest = d.hashG;
        digest.update(buf, 0, 64);
        digest.doFinal(kr, 0);

        // Last 32 bytes of the secret key followed by the ciphertext
        int cipherTextBytes = engine.cipherTextBytes;
        // Exactly cipherTextBytes are copied from the ciphertext, so a shorter ciphertext throws.
        var input = new byte[32 + cipherTextBytes];
        System.arraycopy(sk, engine.secretKeyBytes - 32, input, 0, 32);
        System.arraycopy(cipherText, 0, input, 32, cipherTextBytes);

        ExtendableOutput xof = d.kdf;
        xof.update(input, 0, input.length);
        // The XOF output overwrites input in place, and its first 32 bytes become the fallback
        // secret.
        xof.finish(input, 0, input.length);

        // Re-encrypting the recovered message with the derived coins must reproduce the ciphertext
        // exactly; the constant-time compare keeps timing from depending on where bytes differ,
        // and a mismatch still returns a derived value rather than an error.
        byte[] cmp = indcpa.encrypt(secretKey, ByteArrays.copyRange(buf, 0, 32),
            ByteArrays.copyRange(kr, 32, 64));
        if (!ByteArrays.constantTimeEquals(cipherText, cmp)) {
            System.arraycopy(input, 0, kr, 0, 32);
        } else {
            System.arraycopy(kr, 0, kr, 0, 32);
        }
        // Only the first sharedSecretBytes of kr are returned.
        return ByteArrays.copyRange(kr, 0, engine.sharedSecretBytes);
    }

    /**
     * Applies the insets to the view, then dispatches them to each child of the {@link ViewPager}
     * and returns the insets reduced to the smallest value per side.
     */
    @Override
    public u0_2 b(View view, u0_2 insets) {
        u0_2 result = V_2.m(view, insets);
        if (result.a.o()) {
            // Consumed insets are returned unchanged
            return result;
        }

        // The single Rect from the ViewPager constructor is overwritten on each call, so its
        // values are meaningful only within the current call.
        Rect mTempRect = (Rect) privateKey;
        mTempRect.left = result.b();
        mTempRect.top = result.d();
        mTempRect.right = result.c();
        mTempRect.bottom = result.a();

        ViewGroup mViewPager = (ViewPager) kem;

        // Each child receives result rather than the running minimum, so every child sees the same
        // input; if left is seeded at 24 and children give 0 and 16, it ends at 0.
        for (int i = 0, childCount = mViewPager.getChildCount(); i < childCount; ++i) {
            u0_2 childInsets = V_2.b(mViewPager.getChildAt(i), result);
            // Iteratively check each child, to keep the minimum rect
            mTempRect.left = Math.min(childInsets.b(), mTempRect.left);
            mTempRect.top = Math.min(childInsets.d(), mTempRect.top);
            mTempRect.right = Math.min(childInsets.c(), mTempRect.right);
            mTempRect.bottom = Math.min(childInsets.a(), mTempRect.bottom);
        }

        return result.f(mTempRect.left, mTempRect.top, mTempRect.right, mTempRect.bottom);
    }

    public KyberDecapsulator(SearchResultSource source, Clock clock) {
        privateKey = source;
        kem = clock;
    }

    /**
     * Allocates the one Rect that b reuses on every call.
     */
    public KyberDecapsulator(ViewPager viewPager) {
        kem = viewPager;
        privateKey = new Rect();
    }
}
