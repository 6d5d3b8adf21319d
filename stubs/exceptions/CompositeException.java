// Stand-in for io.reactivex.exceptions.CompositeException: the first error as cause, the others suppressed.
package exceptions;

public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable... errors) {
        super(errors.length + " exceptions occurred.", errors.length > 0 ? errors[0] : null);
        for (int i = 1; i < errors.length; i++) {
            addSuppressed(errors[i]);
        }
    }
}
