package app.bundle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;

import j7.p1_2;
import j7.v0_2;

import java.util.Map;

/**
 * Behaviour is chosen by kind. The MODE_ constants are the shared instances, and a kind that a
 * switch does not list takes that switch's default branch.
 */
public final class TypeSwitchCodec implements androidx.arch.core.util.Function, f7.r_2.b_2, j7.g_2.a_2,com.google.android.exoplayer2.util.Consumer,o7.n_2,z7.r_2.g_2,je.f_2.a_2 {

    public static final TypeSwitchCodec MODE_0 = new TypeSwitchCodec(0);
    public static final TypeSwitchCodec MODE_1 = new TypeSwitchCodec(1);
    public static final TypeSwitchCodec MODE_2 = new TypeSwitchCodec(2);
    public static final TypeSwitchCodec MODE_3 = new TypeSwitchCodec(3);
    public static final TypeSwitchCodec MODE_5 = new TypeSwitchCodec(5);
    public static final TypeSwitchCodec MODE_6 = new TypeSwitchCodec(6);
    public static final TypeSwitchCodec MODE_7 = new TypeSwitchCodec(7);
    public static final TypeSwitchCodec MODE_8 = new TypeSwitchCodec(8);
    public static final TypeSwitchCodec MODE_9 = new TypeSwitchCodec(9);
    public static final TypeSwitchCodec MODE_10 = new TypeSwitchCodec(10);

    public final int kind;

    @Override
    public String a(Object input) {
        Context context = (Context)input;
        // The automotive check runs only from API level 23 (M) and the embedded check only from 26
        // (O). Older devices skip both and fall through to "".
        final int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // The checks run in order and the first match wins, so a device reporting both television
        // and watch yields "tv". If no feature matches, the result is "".
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                ? "tv"
                : context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)
                ? "watch"
                :(sdkVersion >= android.os.Build.VERSION_CODES.M
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE))
                ? "auto"
                :(sdkVersion >= android.os.Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED))
                ? "embedded":"";
    }

    @Override
    public o7.i_2[] e() {
        // Kind 5 gets q7.b_2. Every other kind, including unlisted ones, gets x7.a_2.
        switch (kind){
            case 5:
                return new o7.i_2[] {new q7.b_2()};
            default:
                break;
        }
        return  new o7.i_2[] {new x7.a_2()};
    }


    @Override
    public int g(Object input) {
        z7.m_2 np=(z7.m_2) input;

        // The prefix match is case-sensitive. Any other name, including one differing only in
        // case, yields 0.
        return np.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public o7.i_2[] h(Uri uri, Map responseHeaders) {
        return o7.m_2.a(this, uri, responseHeaders);
    }

    @Override
    public void accept(Object input) {
                ((n7.h_2.a_2)input).b();
    }

    public TypeSwitchCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public j7.g_2 f(Bundle bundle) {
        switch (kind) {
            case 2: {
                // Keys are base-36 strings of the field index, so fields 0 and 1 are stored under
                // "0" and "1". The int under "0" must equal 1; a missing key reads -1 and fails
                // the check.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                // A stored value of exactly -1.0F cannot be told apart from a missing key, and
                // also produces the no-argument v0_2.
                float storedValue = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // -1 marks a missing value
                return storedValue == -1.0F ? new v0_2() : new v0_2(storedValue);
            }
            case 3: {
                int intValue = bundle.getInt(p1_2.b_2.f(0), 0);
                // -9223372036854775807L is Long.MIN_VALUE + 1, used when the key is absent.
                long firstLong = bundle.getLong(p1_2.b_2.f(1), -9223372036854775807L);
                long secondLong = bundle.getLong(p1_2.b_2.f(2), 0L);
                boolean flag = bundle.getBoolean(p1_2.b_2.f(3));
                Bundle nestedBundle = bundle.getBundle(p1_2.b_2.f(4));
                // A missing nested bundle falls back to j8.a_2.x instead of null.
                j8.a_2 nested = nestedBundle != null ? (j8.a_2) j8.a_2.z.f(nestedBundle) : j8.a_2.x;
                p1_2.b_2 result = new p1_2.b_2();
                result.g(null, null, intValue, firstLong, secondLong, nested, flag);
                return result;
            }
            case 8: {
                k8.a_2.b_2 builder = new k8.a_2.b_2();
                CharSequence text = bundle.getCharSequence(k8.a_2.b(0));
                if (text != null) {
                    builder.a = text;
                }
                Layout.Alignment firstAlignment = (Layout.Alignment) bundle.getSerializable(k8.a_2.b(1));
                if (firstAlignment != null) {
                    builder.c = firstAlignment;
                }
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(k8.a_2.b(2));
                if (secondAlignment != null) {
                    builder.d = secondAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(k8.a_2.b(3));
                if (bitmap != null) {
                    builder.b = bitmap;
                }
                // Keys 4 and 5 are applied only as a pair. If either is missing, the builder keeps
                // its existing e and f.
                if (bundle.containsKey(k8.a_2.b(4)) && bundle.containsKey(k8.a_2.b(5))) {
                    float floatValue = bundle.getFloat(k8.a_2.b(4));
                    int intValue = bundle.getInt(k8.a_2.b(5));
                    builder.e = floatValue;
                    builder.f = intValue;
                }
                if (bundle.containsKey(k8.a_2.b(6))) {
                    builder.g = bundle.getInt(k8.a_2.b(6));
                }
                if (bundle.containsKey(k8.a_2.b(7))) {
                    builder.h = bundle.getFloat(k8.a_2.b(7));
                }
                if (bundle.containsKey(k8.a_2.b(8))) {
                    builder.i = bundle.getInt(k8.a_2.b(8));
                }
                // Keys 10 and 9 are likewise paired: 10 goes to k and 9 goes to j.
                if (bundle.containsKey(k8.a_2.b(10)) && bundle.containsKey(k8.a_2.b(9))) {
                    float floatValue = bundle.getFloat(k8.a_2.b(10));
                    int intValue = bundle.getInt(k8.a_2.b(9));
                    builder.k = floatValue;
                    builder.j = intValue;
                }
                if (bundle.containsKey(k8.a_2.b(11))) {
                    builder.l = bundle.getFloat(k8.a_2.b(11));
                }
                if (bundle.containsKey(k8.a_2.b(12))) {
                    builder.m = bundle.getFloat(k8.a_2.b(12));
                }
                if (bundle.containsKey(k8.a_2.b(13))) {
                    builder.o = bundle.getInt(k8.a_2.b(13));
                    builder.n = true;
                }
                // This must run after the key 13 step. As a result, n ends true only when key 13
                // is present and key 14 holds true, and a missing key 14 clears n even after key
                // 13 set it.
                if (!bundle.getBoolean(k8.a_2.b(14), false)) {
                    builder.n = false;
                }
                if (bundle.containsKey(k8.a_2.b(15))) {
                    builder.p = bundle.getInt(k8.a_2.b(15));
                }
                if (bundle.containsKey(k8.a_2.b(16))) {
                    builder.q = bundle.getFloat(k8.a_2.b(16));
                }
                return builder.a();
            }
            default:
                // Every kind other than 2, 3 and 8 decodes through u8.f_2.e_2.
                return new u8.f_2.e_2(bundle, null).e();
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 0:
                // Kind 0 ignores its input. The other kinds advance the Cursor by one row and
                // report whether a row was there.
                return null;
            default:
                return ((Cursor) o).moveToNext();
        }
    }
}
