// Stand-in for androidx.core ViewCompat (q0.a0_2): a = the view-property-animator map, i_2.i = getElevation. Only the members the first-commit library copies call.
package q0;

public class a0_2 {
    public static java.util.WeakHashMap<android.view.View, g0_2> a = null;
    public static final class i_2 {
        public static float i(android.view.View view) { return view.getElevation(); }
    }
}
