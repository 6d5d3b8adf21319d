// Stand-in for Material's ElevationOverlayProvider (material is served, but this field is private there):
// whether the theme's elevation overlay is enabled.
package material.elevation;

public class ElevationOverlayProvider {
    public boolean elevationOverlayEnabled;
}
