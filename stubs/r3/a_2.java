// Stand-in for kotlin.jvm.internal.Intrinsics (checkNotNullParameter as f, checkNotNullExpressionValue as e).
package r3;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
