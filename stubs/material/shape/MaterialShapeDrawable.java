// Stand-in for Material's MaterialShapeDrawable (material is served, but these members are private there):
// its drawable state and updateZ.
package material.shape;

public class MaterialShapeDrawable extends android.graphics.drawable.ColorDrawable {
    public MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();

    /**
     * Does nothing here; Material's recomputes the shadow and redraws.
     */
    public void updateZ() {}

    public static final class MaterialShapeDrawableState {
        public material.elevation.ElevationOverlayProvider elevationOverlayProvider;
        public float parentAbsoluteElevation;
        public float elevation;
    }
}
