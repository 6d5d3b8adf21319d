// Stand-in for ExoPlayer 2.16 Cue (k8.a_2): b = keyForField, b_2 = Builder. Only the members the copied library code calls.
package k8;

public final class a_2 implements j7.g_2 {
    public static String b(int field) { return Integer.toString(field, 36); }
    public static final class b_2 {
        public CharSequence a;
        public android.graphics.Bitmap b;
        public android.text.Layout.Alignment c;
        public android.text.Layout.Alignment d;
        public float e;
        public int f;
        public int g;
        public float h;
        public int i;
        public int j;
        public float k;
        public float l;
        public float m;
        public boolean n;
        public int o;
        public int p;
        public float q;
        public k8.a_2 a() { return new k8.a_2(); }
    }
}
