// Stand-in for Material MaterialShapeDrawable (xb.g_2): drawable state r, and B() = updateZ. Only the members the first-commit library copies call.
package xb;

public class g_2 extends android.graphics.drawable.ColorDrawable {
    public b_2 r = new b_2();
    public void B() {}
    public static final class b_2 {
        public nb.a_2 b;
        public float n;
        public float o;
    }
}
