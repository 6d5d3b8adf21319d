// Stand-in for RxJava ObservableOnSubscribe, as the copy names it (its method there is named subscribeToUri). Only the members the first-commit library copies call.
package rxcore;

public interface OnSubscribe {}
