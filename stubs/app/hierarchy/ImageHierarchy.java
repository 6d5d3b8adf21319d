// Stand-in for Fresco's GenericDraweeHierarchy.
package app.hierarchy;

public class ImageHierarchy {
}
