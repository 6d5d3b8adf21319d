/*
 * Static helpers for Android code: ASCII encoding and byte-prefix matching, reading an IBinder
 * from a Bundle with a reflective fallback on old API levels, wrapping the navigation library's
 * NavOptions builder, searching a view's children by id, converting between Kotlin KClass and Java
 * Class with optional boxing of primitives, and filling an editor's hint from an ancestor view.
 * The methods do not call one another. The only shared state is getIBinderMethod, which
 * getBinderCompat fills on its first pre-API-18 call and reuses after that.
 */
package util;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptions;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import com.google.android.exoplayer2.util.Util;

public class AndroidUtils
{
    /**
     * Cache for Bundle.getIBinder, filled lazily by getBinderCompat; it stays null when the lookup
     * fails, so the next call tries the lookup again.
     */
    public static Method getIBinderMethod;

    public static byte[] toAsciiBytes(String str) {
        try {
            // Characters outside ASCII become the charset's replacement byte instead of causing an
            // error; a null str throws NullPointerException.
            return str.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }

    // Below API 18 the binder is read through the hidden getIBinder method via reflection.
    public static IBinder getBinderCompat(Bundle bundle, String key) {
        if (Util.SDK_INT >= 18) {
            return bundle.getBinder(key);
        }
        if (getIBinderMethod == null) {
            try {
                getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("BundleUtil", "Failed to retrieve getIBinder method", e);
                // Failures are logged and returned as null instead of thrown, so callers must
                // handle a null binder on both failure paths.
                return null;
            }
        }
        try {
            return (IBinder) getIBinderMethod.invoke(bundle, key);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            Log.i("BundleUtil", "Failed to invoke getIBinder via reflection", e);
            return null;
        }
    }

    public static boolean regionMatches(byte[] array, byte[] prefix, int offset) {
        Objects.requireNonNull(array);
        Objects.requireNonNull(prefix);
        // This check keeps every read inside the array when offset is non-negative. Example: array
        // {1,2,3,4} with prefix {3,4} and offset 2 gives 4, which is not above 4, and both bytes
        // match, so the result is true; offset 3 gives 5 and returns false. An empty prefix
        // matches at any offset up to array.length.
        if (prefix.length + offset > array.length) {
            return false;
        } else {
            for (int i = 0; i < prefix.length; i++) {
                if (array[offset + i] != prefix[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Builds NavOptions from the callback through the navigation library's navOptions builder.
     */
    public static final NavOptions navOptions(kotlin.jvm.functions.Function1<? super NavOptionsBuilder, kotlin.Unit> optionsBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionsBuilder, "optionsBuilder");
        return androidx.navigation.NavOptionsBuilderKt.navOptions(optionsBuilder);
    }

    /**
     * Only the children are searched, in index order, each through findViewById, which checks that
     * child and its descendants; the first hit wins. The given view itself is never matched, and a
     * view that is not a ViewGroup gives null. Because of the unchecked cast, a wrong T fails with
     * ClassCastException where the caller assigns the result.
     */
    public static <T extends View> T findViewByIdRecursive(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            int i = 0;
            while (i < childCount) {
                View found = viewGroup.getChildAt(i).findViewById(id);
                if (found == null) {
                    i++;
                } else {
                    return (T) found;
                }
            }
            return null;
        }
        return null;
    }

    public static final <T> Class<T> toJavaClass(kotlin.reflect.KClass<T> type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
        // Assumes the type is a ClassBasedDeclarationContainer (Kotlin's ClassReference); any other
        // implementation throws ClassCastException.
        return (Class<T>) ((kotlin.jvm.internal.ClassBasedDeclarationContainer) type).getJClass();
    }

    public static final <T> Class<T> toBoxedJavaClass(kotlin.reflect.KClass<T> type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
        // Example: a KClass whose Java class is int.class passes the primitive check, reaches the
        // switch and comes back as Integer.class; String.class is returned unchanged by the early
        // return.
        Class javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "double":
                javaClass = Double.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    public static final <T> kotlin.reflect.KClass<T> toKClass(Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "<this>");
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
    }

    // Copies the hint of the nearest hint-providing ancestor into the editor info if none is set.
    public static InputConnection applyHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // A null connection or a hint that is already set leaves everything untouched, and
        // editorInfo is read only once the connection is known to be non-null. The same connection
        // is always returned, so a caller can pass its own result straight through.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();

            // The walk stops at the first parent that is not a View, and only the nearest WithHint
            // ancestor supplies the hint.
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                } else {
                    parent = parent.getParent();
                }
            }
        }

        return inputConnection;
    }
}
