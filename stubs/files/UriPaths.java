// Stand-in for the app's content-URI to path helper under the name the copy calls: paths.UriPathResolver. Only the members the first-commit library copies call.
package files;

public final class UriPaths {
    public static String getPath(android.content.Context context, android.net.Uri uri) throws java.io.IOException {
        return paths.UriPathResolver.getPath(context, uri);
    }
}
