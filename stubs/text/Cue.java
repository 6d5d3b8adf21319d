// Stand-in for ExoPlayer 2.16 Cue and its Builder's fields. Only the members the copied library code calls.
package text;

public final class Cue implements player.Bundleable {
    public static String keyForField(int field) { return Integer.toString(field, 36); }
    public static final class Builder {
        public CharSequence text;
        public android.graphics.Bitmap bitmap;
        public android.text.Layout.Alignment textAlignment;
        public android.text.Layout.Alignment multiRowAlignment;
        public float line;
        public int lineType;
        public int lineAnchor;
        public float position;
        public int positionAnchor;
        public int textSizeType;
        public float textSize;
        public float size;
        public float bitmapHeight;
        public boolean windowColorSet;
        public int windowColor;
        public int verticalType;
        public float shearDegrees;
        /**
         * Ignores every field set above; ExoPlayer builds the cue from them.
         */
        public Cue build() { return new Cue(); }
    }
}
