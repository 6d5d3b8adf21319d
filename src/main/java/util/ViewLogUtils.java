package util;

import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import q0.a0_2;
import q0.g0_2;

import x8.f0_2;

public class ViewLogUtils
{
    /**
     * Uses the same guard as endTraceSection so that begin and end calls stay paired.
     */
    public static void beginTraceSection(String str) {
        if (f0_2.a >= 18) {
            Trace.beginSection(str);
        }
    }

    public static xb.d_2 createStrategy(int i) {
        // Only 1 selects xb.e_2; 0 and every other value give xb.i_2.
        if (i != 0) {
            return i != 1 ? new xb.i_2() : new xb.e_2();
        }
        return new xb.i_2();
    }

    public static void endTraceSection() {
        if (f0_2.a >= 18) {
            Trace.endSection();
        }
    }

    public static void setShadowElevation(View view, float f) {
        Drawable background = view.getBackground();
        if (background instanceof xb.g_2) {
            xb.g_2 drawable = (xb.g_2) background;
            xb.g_2.b_2 state = drawable.r;
            // B() runs only when the value changes, so repeating the same value does nothing.
            if (state.o != f) {
                state.o = f;
                drawable.B();
            }
        }
    }

    // Sums the elevation of all ancestor views and stores it on the drawable's state.
    public static void updateParentElevation(View view, xb.g_2 drawable) {
        nb.a_2 provider = drawable.r.b;
        // Skipped when there is no provider or its flag a is false. Example: ancestor elevations
        // of 2 and 4 store n = 6.
        if (provider != null && provider.a) {
            float f = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                WeakHashMap<View, g0_2> weakHashMap = a0_2.a;
                f += a0_2.i_2.i((View) parent);
            }
            xb.g_2.b_2 state = drawable.r;
            if (state.n != f) {
                state.n = f;
                drawable.B();
            }
        }
    }

    public static void logDebug(String str, String str2, Object obj) {
        // String.format throws when the format does not match the argument.
        Log.d(tagWithPrefix(str), String.format(str2, obj));
    }

    public static void logDebugFormat(String str, String str2, Object... objArr) {
        Log.d(tagWithPrefix(str), String.format(str2, objArr));
    }

    public static void logError(String str, String str2, Throwable th) {
        Log.e(tagWithPrefix(str), str2, th);
    }

    /**
     * EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; every other value gives 0.
     */
    public static int exifToDegrees(int i) {
        if (i != 3) {
            if (i != 6) {
                return i != 8 ? 0 : 270;
            }
            return 90;
        }
        return 180;
    }

    public static String tagWithPrefix(String str) {
        return StringConcat.concat("TransportRuntime.", str);
    }

    public static void logInfo(String str, String str2) {
        Log.i(tagWithPrefix(str), str2);
    }

}
