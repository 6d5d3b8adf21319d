// Stand-in for kotlin.ResultKt (createFailure) under the name app/random/ViewModelKt uses.
package app.ads;

public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
