/*
 * Small view, tracing and logging helpers. Trace sections are opened and closed only on API 18 and
 * above, and beginTraceSection and endTraceSection must be called in pairs on the same thread. The
 * elevation helpers write into a MaterialShapeDrawable's state object and call updateZ only when
 * the stored value changes. Each log helper routes its tag through tagWithPrefix before writing to
 * Log, and exifToDegrees maps an orientation code to a rotation angle.
 */
package util;

import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.util.Util;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import material.shape.MaterialShapeDrawable;

import strings.Concat;

public class ViewLogUtils
{
    public static void beginTraceSection(String sectionName) {
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // Only 1 selects the cut corner; 0 and every other value give the rounded one.
        if (cornerFamily != 0) {
            return cornerFamily != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    public static void endTraceSection() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void setShadowElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        // A view whose background is not a MaterialShapeDrawable is left untouched.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.drawableState;
            // updateZ() runs only when the value changes, so repeating the same value does nothing.
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.updateZ();
            }
        }
    }

    // Sums the elevation of all ancestor views and stores it on the drawable's state.
    public static void updateParentElevation(View view, MaterialShapeDrawable drawable) {
        material.elevation.ElevationOverlayProvider provider = drawable.drawableState.elevationOverlayProvider;
        // Skipped when there is no provider or its overlay is not enabled. Example: ancestor
        // elevations of 2 and 4 store 6.
        if (provider != null && provider.elevationOverlayEnabled) {
            float parentElevation = 0.0f;
            // The walk ends at the first parent that is not a View, so only views in the hierarchy
            // add to the sum.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ViewCompat.getElevation((View) parent);
            }
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.drawableState;
            // This is an exact float comparison; only a changed sum triggers updateZ.
            if (state.parentAbsoluteElevation != parentElevation) {
                state.parentAbsoluteElevation = parentElevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * String.format runs before Log.d is called, even when debug output is filtered out; a format
     * that does not fit the argument throws IllegalFormatException here.
     */
    public static void logDebug(String tag, String format, Object arg) {
        Log.d(tagWithPrefix(tag), String.format(format, arg));
    }

    public static void logDebugFormat(String tag, String format, Object... args) {
        Log.d(tagWithPrefix(tag), String.format(format, args));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagWithPrefix(tag), message, throwable);
    }

    public static int exifToDegrees(int orientation) {
        // 3 returns 180, 6 returns 90 and 8 returns 270; every other value, including 0 and 1,
        // returns 0.
        if (orientation != 3) {
            if (orientation != 6) {
                return orientation != 8 ? 0 : 270;
            }
            return 90;
        }
        return 180;
    }

    public static String tagWithPrefix(String tag) {
        // Every log helper in this class uses this method, so their tags all carry the same fixed
        // text joined with the caller's tag by Concat.concat.
        return Concat.concat("TransportRuntime.", tag);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagWithPrefix(tag), message);
    }

}
