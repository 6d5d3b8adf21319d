// Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl.GlideEngine, not served), under the
// name the app's code imports (engine.GlideEngine); it is the Matisse GlideEngine stand-in.
package engine;

public class GlideEngine extends com.zhihu.matisse.engine.impl.GlideEngine {
}
