/*
 * Gathers unrelated static helpers in one class that also implements three interfaces with short
 * bodies. Continuations are resumed by handing them to a dispatcher field, by queueing them on an
 * event loop, or by running them inline, and describeContinuation renders them as text.
 * launchOverlayIntent turns overlay fields into an Intent, or reuses one, and passes it to
 * launchIntent, which reports the outcome through optional callbacks. The elliptic-curve code
 * builds parameter specs from decimal and hex strings and checks points against y^2 = x^3 + ax +
 * b. Other helpers read bit-packed audio header values, split an audio frame into payload and
 * timestamp bytes, measure glyph runs and return serializer instances.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import c7.g0_2;
import c7.j0_2;
import c7.j1_2;
import c7.k1_2;
import c7.q0_2;

import app.media.k_2;

import font.CharGlyph;
import font.CharMap;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.KSerializer;

import m4.bi2;
import m4.cp2;
import m4.es;
import m4.f1_2;
import m4.hh;
import m4.jo1;
import m4.ks;
import m4.qp2;
import m4.ro;
import m4.rp2;
import m4.yr0;
import m4.yu0;

import o3.s_2;

import p3.o;
import p3.u_2;

import q3.h1_2;
import q3.u1_2;

import s6.m0_2;
import s6.n1_2;
import s6.p1_2;
import s6.t_2;
import s6.w_2;
import s6.x0_2;

import x6.p_2;
import x6.r_2;

public class MediaUtils implements f1_2, yr0, bi2 {
    public static final byte[] START_CODE = {0, 0, 0, 1};
    /**
     * Indexed by readSampleRate; its 13 entries are why that method requires the index to be below
     * 13.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000,
            12000, 11025, 8000, 7350};
    public static final int[] CHANNEL_MAP = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public final static MediaUtils INSTANCE = new MediaUtils();
    public final static yu0 DEFAULT_SCHEDULER = new yu0(1);
    public final static jo1 IMMEDIATE_DISPATCHER = new jo1(0);
    public static final p_2 UNDEFINED = new p_2("UNDEFINED");
    public static final p_2 REUSABLE_CLAIMED = new p_2("REUSABLE_CLAIMED");

    /**
     * Only continuations of type x6.e_2 get special handling; any other is resumed directly
     * through j. For x6.e_2, result and onCancellation are first combined into state by p_2.y.
     * Then one of three paths follows: a hand-off to field m through v when m.w accepts the
     * context, queueing on the event loop when B() is true, or inline execution bracketed by
     * A(true) and x(true).
     */
    public static final void resumeCancellableWith(final e6.d_2 continuation, final Object result, final k6.l_2 onCancellation) {
        if (continuation instanceof x6.e_2) {
            final x6.e_2 dispatched = (x6.e_2) continuation;
            final Object state = androidx.appcompat.widget.p_2.y(result, onCancellation);
            // Fields o and l are written before dispatched is passed on, so they travel with it.
            if (dispatched.m.w(dispatched.getContext())) {
                dispatched.o = state;
                dispatched.l = 1;
                dispatched.m.v(dispatched.getContext(), dispatched);
            }
            else {
                final m0_2 eventLoop = n1_2.a();
                if (eventLoop.B()) {
                    dispatched.o = state;
                    dispatched.l = 1;
                    eventLoop.z(dispatched);
                }
                else {
                    // Inline path: the finally block's x(true) pairs with this A(true) even when
                    // resuming throws.
                    eventLoop.A(true);
                    try {
                        final x0_2 job = dispatched.getContext().get(x0_2.b_2.j);
                        // If the context holds a job whose a() is false, the continuation is
                        // resumed with a failure built from the job's exception instead of result.
                        // Before that, the cause goes to b.k of a t_2 state.
                        if (job != null && !job.a()) {
                            final CancellationException cause = job.n();
                            if (state instanceof t_2) {
                                ((t_2) state).b.k(cause);
                            }
                            dispatched.j(d.e_2.c(cause));
                        }
                        else {
                            final e6.d_2 delegate = dispatched.n;
                            final Object countOrElement = dispatched.p;
                            final e6.f_2 context = delegate.getContext();
                            // oldValue is passed back to r_2.a once the delegate has run, unless
                            // undispatched is non-null and its X() is false; when oldValue is the
                            // r_2.a_4 marker, no undispatched object is made.
                            final Object oldValue = r_2.c(context, countOrElement);
                            p1_2 undispatched;
                            if (oldValue != r_2.a_4) {
                                undispatched = w_2.a(delegate, context, oldValue);
                            }
                            else {
                                undispatched = null;
                            }
                            try {
                                dispatched.n.j(result);
                            }
                            finally {
                                if (undispatched == null || undispatched.X()) {
                                    r_2.a(context, oldValue);
                                }
                            }
                        }
                        // Loops on eventLoop.C() until it returns false, all before x(true) closes
                        // the bracket.
                        while (eventLoop.C()) {}
                    }
                    catch (final Throwable exception) {
                        // Any throwable from the job check, the delegate or this loop goes to
                        // dispatched.i rather than to the caller.
                        dispatched.i(exception, null);
                    }
                    finally {
                        eventLoop.x(true);
                    }
                }
            }
        }
        else {
            continuation.j(result);
        }
    }

    /**
     * Returns three elements: the same adtsFrame array, not a copy, then a duration in nanoseconds
     * and a fixed value. The last two are 8-byte native-order arrays from longToBytes. The array
     * needs at least 12 bytes, or reading index 11 throws.
     */
    public static List splitAdtsFrame(final byte[] adtsFrame) {
        final byte il = adtsFrame[11];
        final byte ih = adtsFrame[10];
        // bytes 10-11 hold a little-endian sample count at 48 kHz, converted to nanoseconds
        final int v = (il & 0xFF) << 8 | (ih & 0xFF);
        final List<Object> result = (List<Object>)new ArrayList(3);
        result.add(adtsFrame);
        // Example: bytes 10 and 11 of 0xC0 and 0x03 give v = 0x03C0 = 960, and 1000000000 * 960 /
        // 48000 = 20000000 ns. The 0xFF masks keep bytes of 0x80 or more from sign-extending.
        // Multiplying before dividing keeps precision, and the product fits a long because v is at
        // most 65535.
        result.add(longToBytes(1000000000L * v / 48000L));
        result.add(longToBytes(80000000L));
        return result;
    }

    /**
     * The launch route is chosen by expectResult, and either callback may be null. With
     * expectResult, the launch goes through s_2.B.c.H and its integer result goes to onError.x.
     * True is returned only when that result is 5; ActivityNotFoundException is logged and mapped
     * to 6, so it returns false. Without expectResult, u1_2.n launches directly and onError.c
     * receives the same boolean the method returns.
     */
    public static final boolean launchIntent(final Context context, final Intent intent, final p3.w_2 onLaunch, final u_2 onError, final boolean expectResult) {
        if (expectResult) {
            final Uri data = intent.getData();
            int fetchResult;
            try {
                fetchResult = s_2.B.c.H(context, data);
                // onLaunch.e runs whenever H returns without throwing, whatever result code it
                // gives.
                if (onLaunch != null) {
                    onLaunch.e();
                }
            }
            catch (final ActivityNotFoundException e) {
                h1_2.j(e.getMessage());
                fetchResult = 6;
            }
            if (onError != null) {
                onError.x(fetchResult);
            }
            if (fetchResult == 5) {
                return true;
            }
            return false;
        }
        try {
            final String s = String.valueOf(intent.toURI());
            // Logs the intent URI; an empty URI logs only the prefix.
            h1_2.a(s.length() != 0 ? "Launching an intent: ".concat(s) : new String("Launching an intent: "));
            final u1_2 launcher = s_2.B.c;
            u1_2.n(context, intent);
            if (onLaunch != null) {
                onLaunch.e();
            }
            if (onError != null) {
                onError.c(true);
            }
            return true;
        }
        catch (final ActivityNotFoundException e2) {
            h1_2.j(e2.getMessage());
            if (onError != null) {
                onError.c(false);
            }
            return false;
        }
    }

    /**
     * Returns false after logging when overlayData is null, when k holds no URL, or when n holds a
     * component string without a slash. ks.c(context) runs before either route. A prebuilt Intent
     * in q is launched as is. Otherwise a VIEW intent is built from URL k, optional type l,
     * package m, component n and flags o. Both routes end in launchIntent with overlayData.s as
     * expectResult.
     */
    public static final boolean launchOverlayIntent(final Context context, final p3.e_2 overlayData, final p3.w_2 onActionStart, final u_2 onActionComplete) {
        if (overlayData != null) {
            ks.c(context);
            final Intent intent = overlayData.q;
            if (intent != null) {
                return launchIntent(context, intent, onActionStart, onActionComplete, overlayData.s);
            }
            final Intent newIntent = new Intent();
            if (!TextUtils.isEmpty(overlayData.k)) {
                if (!TextUtils.isEmpty(overlayData.l)) {
                    newIntent.setDataAndType(Uri.parse(overlayData.k), overlayData.l);
                }
                else {
                    newIntent.setData(Uri.parse(overlayData.k));
                }
                newIntent.setAction("android.intent.action.VIEW");
                if (!TextUtils.isEmpty(overlayData.m)) {
                    newIntent.setPackage(overlayData.m);
                }
                if (!TextUtils.isEmpty(overlayData.n)) {
                    final String[] split;
                    // The limit of 2 keeps further slashes in the class part, so "a.b/c/d" gives
                    // package "a.b" and class "c/d".
                    if ((split = overlayData.n.split("/", 2)).length < 2) {
                        final String s = String.valueOf(overlayData.n);
                        h1_2.j(s.length() != 0 ? "Could not parse component name from open GMSG: ".concat(s) : new String("Could not parse component name from open GMSG: "));
                        return false;
                    }
                    newIntent.setClassName(split[0], split[1]);
                }
                final String flags = overlayData.o;
                if (!TextUtils.isEmpty(flags)) {
                    int flagValue;
                    try {
                        // A non-numeric flag string is logged and replaced by 0, so addFlags
                        // leaves the flags unchanged.
                        flagValue = Integer.parseInt(flags);
                    }
                    catch (final NumberFormatException ignored) {
                        flagValue = 0;
                        h1_2.j("Could not parse intent flags.");
                    }
                    newIntent.addFlags(flagValue);
                }
                final es<Boolean> optOutKey = ks.G2;
                final ro config = ro.d;
                // The two switches exclude each other: when G2 is on, the flag and the opt-out
                // extra are added and F2 is never read. u1_2.J can adjust the intent only when G2
                // is off and F2 is on.
                if (config.c.a(optOutKey).booleanValue()) {
                    newIntent.addFlags(268435456);
                    newIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
                }
                else {
                    final es<Boolean> configureKey = ks.F2;
                    if (config.c.a(configureKey).booleanValue()) {
                        final u1_2 launcher = s_2.B.c;
                        u1_2.J(context, newIntent);
                    }
                }
                return launchIntent(context, newIntent, onActionStart, onActionComplete, overlayData.s);
            }
            h1_2.j("Open GMSG did not contain a URL.");
            return false;
        }
        h1_2.j("No intent data for launcher overlay.");
        return false;
    }

    public MediaUtils() {
    }

    public MediaUtils(final int code, final String message, final long errorCode) {
        this();
    }

    /**
     * p and n are parsed as decimal, while b, gx and gy are parsed as hex, matching how
     * getStandardCurveSpec writes them; swapping the forms gives a wrong curve or a
     * NumberFormatException. Coefficient a is fixed at p - 3 and the cofactor at 1, so only curves
     * of that shape can be built.
     */
    public static ECParameterSpec createCurveParameterSpec(final String p, final String n, final String b, final String gx, final String gy) {
        final BigInteger prime = new BigInteger(p);
        final BigInteger order = new BigInteger(n);
        final BigInteger a = prime.subtract(new BigInteger("3"));
        final BigInteger coefficientB = new BigInteger(b, 16);
        final BigInteger gxi = new BigInteger(gx, 16);
        final BigInteger gyi = new BigInteger(gy, 16);
        final ECFieldFp ecFieldFp = new ECFieldFp(prime);
        final EllipticCurve ellipticCurve = new EllipticCurve(ecFieldFp, a, coefficientB);
        final ECPoint ecPoint = new ECPoint(gxi, gyi);
        return new ECParameterSpec(ellipticCurve, ecPoint, order, 1);
    }

    /**
     * Wraps the given serializer in a new object on every call, as the map factory below does,
     * while the five factories after it return static fields.
     */
    public static final KSerializer createListSerializer(final KSerializer elementSerializer) {
        return new c7.e_2<>(elementSerializer);
    }

    public static final KSerializer createMapSerializer(final KSerializer keySerializer, final KSerializer valueSerializer) {
        return new j0_2<>(keySerializer, valueSerializer);
    }

    /**
     * Like the next four factories, ignores its companion argument and returns the static field a
     * of a serializer class.
     */
    public static final KSerializer createStringSerializer(final androidx.appcompat.widget.p_2 companion) {
        return k1_2.a;
    }

    public static final KSerializer createBooleanSerializer(final b0.a_2 companion) {
        return j1_2.a;
    }

    public static final KSerializer createIntSerializer(final d.b_2 companion) {
        return c7.k_2.a;
    }

    public static final KSerializer createLongSerializer(final d.e_2 companion) {
        return g0_2.a;
    }

    public static final KSerializer createDoubleSerializer(final d.f_2 companion) {
        return q0_2.a;
    }

    public static final String getSimpleClassName(final Object value) {
        return value.getClass().getSimpleName();
    }

    /**
     * Uses the identity hash, not hashCode, so overridden hashCode methods do not change the text;
     * output is lowercase hex without leading zeros.
     */
    public static final String identityHexString(final Object value) {
        final String s = Integer.toHexString(System.identityHashCode(value));
        return s;
    }

    /**
     * Returns the width of text from start up to end, exclusive. When positions is non-null and
     * the run has two or more characters, the running width after each character is written to
     * positions from index 0, so it needs end - start slots. Every character but the last adds its
     * spacing, and the last adds width plus advance. Example: a first glyph with spacing 5 and a
     * last glyph with width 4 and advance 1 give positions {5, 10} and return 10.
     */
    public static float measureTextWidth(final CharMap charMap, final CharSequence text, final int start, final int end, final float[] positions) {
        if (start == end) {
            return 0.0f;
        }

        // A single character returns only its advance, not width plus advance as the loop would;
        // this case and the empty case leave positions untouched.
        if (end - start == 1) {
            final CharGlyph glyph = charMap.glyphFor(text.charAt(start));
            return glyph.advance;
        }

        float widthSoFar = 0.0f;
        int positionIndex = 0;
        CharGlyph lastGlyph = null;

        for (int i = start; i < end; i++) {
            final CharGlyph glyph = charMap.glyphFor(text.charAt(i));
            if (lastGlyph != null) {
                // kerning between neighbouring glyphs is always zero
                widthSoFar += 0.0f;
            }

            if (i == end - 1) {
                widthSoFar += glyph.width + glyph.advance;
            } else {
                widthSoFar += glyph.spacing;
            }

            if (positions != null) {
                positions[positionIndex] = widthSoFar;
            }

            positionIndex++;
            lastGlyph = glyph;
        }

        return widthSoFar;
    }

    // Ignores the given cancellation callback and resumes without one.
    public static void resumeCancellableWithDefault(final e6.d_2 continuation, final Object result, final k6.l_2 onCancellation, final int mask) {
        resumeCancellableWith(continuation, result, null);
    }

    /**
     * x6.e_2 continuations use their own toString. Any other is rendered as its toString plus "@"
     * and the identity hex. If building that throws, the throwable passes through d.e_2.c, and
     * when c6.g_2.a reports a non-null value, the class's full name plus "@" and the identity hex
     * is used instead.
     */
    public static final String describeContinuation(final e6.d_2 continuation) {
        String s;
        if (continuation instanceof x6.e_2) {
            s = continuation.toString();
        }
        else {
            Object description;
            try {
                description = continuation + "@" + identityHexString(continuation);
            }
            catch (final Throwable exception) {
                description = d.e_2.c(exception);
            }
            final Object failure = c6.g_2.a(description);
            Object objectHexString;
            if (failure != null) {
                objectHexString = continuation.getClass().getName() + '@' + identityHexString(continuation);
            }
            else {
                objectHexString = description;
            }
            s = (String)objectHexString;
        }
        return s;
    }

    /**
     * Returns p for prime fields and rejects any other field type with GeneralSecurityException;
     * validatePointOnCurve takes its modulus from here.
     */
    public static BigInteger getPrimeField(final EllipticCurve curve) throws GeneralSecurityException {
        final ECField field = curve.getField();
        if (!(field instanceof ECFieldFp)) {
            throw new GeneralSecurityException("Only curves over prime order fields are supported");
        }
        return ((ECFieldFp)field).getP();
    }

    /**
     * A reader.a(5) value of 31 is an escape, after which reader.a(6) is added to 32; for example,
     * 31 then 2 gives 34.
     */
    public static int readAudioObjectType(final hh reader) {
        int audioObjectType = reader.a(5);
        if (audioObjectType == 31) {
            audioObjectType = 32 + reader.a(6);
        }
        return audioObjectType;
    }

    /**
     * Rejects the point at infinity, whose affine coordinates are null, and coordinates outside
     * [0, p). It also rejects points where y^2 mod p differs from ((x^2 + a) * x + b) mod p, which
     * is x^3 + ax + b written with one fewer multiplication.
     */
    public static void validatePointOnCurve(final ECPoint point, final EllipticCurve curve) throws GeneralSecurityException {
        final BigInteger p = getPrimeField(curve);
        final BigInteger x = point.getAffineX();
        final BigInteger y = point.getAffineY();
        if (x == null || y == null) {
            throw new GeneralSecurityException("point is at infinity");
        }
        if (x.signum() == -1 || x.compareTo(p) >= 0) {
            throw new GeneralSecurityException("x is out of range");
        }
        if (y.signum() == -1 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("y is out of range");
        }
        final BigInteger lhs = y.multiply(y).mod(p);
        // Example: with p = 7, a = 0 and b = 3, point (1, 2) gives lhs 4 and rhs (1 + 0) * 1 + 3 =
        // 4, so it passes.
        final BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!lhs.equals(rhs)) {
            throw new GeneralSecurityException("Point is not on curve");
        }
    }

    /**
     * Byte order follows the platform, so the same value gives different arrays on little- and
     * big-endian hosts; 1 on a little-endian host gives {1, 0, 0, 0, 0, 0, 0, 0}.
     */
    public static byte[] longToBytes(final long paramLong) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(paramLong).array();
    }

    /**
     * A reader.a(4) value of 15 is an escape, and reader.a(24) is taken as the rate itself. Any
     * other value indexes SAMPLE_RATES, so 3 gives 48000 and 11 gives 8000. The variable holds the
     * index first and the rate afterwards.
     */
    public static int readSampleRate(final hh reader) {
        int sampleRateIndex = reader.a(4);
        if (sampleRateIndex == 15) {
            sampleRateIndex = reader.a(24);
        }
        else {
            k_2.o(sampleRateIndex < 13);
            sampleRateIndex = MediaUtils.SAMPLE_RATES[sampleRateIndex];
        }
        return sampleRateIndex;
    }

    /**
     * Only 1 and 2 pick a named case; every other value, 0 and negatives included, falls to the
     * default block. Each set is written in the decimal and hex forms that
     * createCurveParameterSpec expects.
     */
    public static ECParameterSpec getStandardCurveSpec(final int curve) {
        String p = null;
        String n = null;
        String b = null;
        String x = null;
        String y = null;
        switch (curve) {
            default: {
                // NIST P-521
                p = "6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151";
                n = "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449";
                b = "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00";
                x = "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66";
                y = "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650";
                break;
            }
            case 2: {
                // NIST P-384
                p = "39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319";
                n = "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643";
                b = "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef";
                x = "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7";
                y = "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f";
                break;
            }
            case 1: {
                // NIST P-256
                p = "115792089210356248762697446949407573530086143415290314195533631308867097853951";
                n = "115792089210356248762697446949407573529996955224135760342422259061068512044369";
                b = "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b";
                x = "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296";
                y = "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5";
                break;
            }
        }
        return createCurveParameterSpec(p, n, b, x, y);
    }

    @Override
    public rp2 a() {
        return new qp2(-9223372036854775807L, 0L);
    }

    /**
     * Returns -1 whatever positionHolder holds.
     */
    @Override
    public long c(final cp2 positionHolder) {
        return -1L;
    }

    @Override
    public void d(final long position) {
    }

    /**
     * Casts resource to o, so another type throws ClassCastException and null throws
     * NullPointerException, then calls a() on it.
     */
    @Override
    public void g(final Object resource) {
        final o releasable = (o)resource;
        releasable.a();
    }
}
