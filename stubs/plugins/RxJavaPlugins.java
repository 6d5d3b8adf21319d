// Stand-in for io.reactivex.plugins.RxJavaPlugins under the name app/rx and app/reactive use; hands over to RxJava 2.
package plugins;

public final class RxJavaPlugins {
    private RxJavaPlugins() {
    }

    public static void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
