// Stand-in for RxJava ObservableEmitter. Only the members the first-commit library copies call.
package rxcore;

public interface Emitter {}
