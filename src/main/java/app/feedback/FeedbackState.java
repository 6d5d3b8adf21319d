/*
 * Models the outcomes of a feedback submission as a closed set of types: a loading flag, an error
 * that carries a message, and one success instance. Equality goes by content for the first two, so
 * equal states built separately compare equal.
 */
package app.feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/** States of sending feedback, observed by {@link FeedbackFragment}. */
public abstract class FeedbackState {

    public static final class FeedbackLoading extends FeedbackState {

        /**
         * The flag is mutable and feeds both equals and hashCode, so changing it after the object
         * is stored in a hashed collection breaks lookups.
         */
        public boolean isLoading;

        public FeedbackLoading(boolean isLoading) {
            super(null);
            this.isLoading = isLoading;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof FeedbackLoading) && isLoading == ((FeedbackLoading) obj).isLoading;
        }

        @Override
        public int hashCode() {
            // true maps to 1 and false to 0, which matches equals, since equals compares only this
            // flag.
            return isLoading ? 1 : 0;
        }

        @Override
        public String toString() {
            return "FeedbackLoading(isLoading=" + isLoading + ')';
        }
    }

    public static final class ErrorSendFeedback extends FeedbackState {

        public String message;

        public ErrorSendFeedback(String message) {
            super(null);
            // A null message throws at once, which keeps hashCode from failing later.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ErrorSendFeedback) && Intrinsics.areEqual(message, ((ErrorSendFeedback) obj).message);
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "ErrorSendFeedback(message=" + message + ')';
        }
    }

    public static final class FeedbackSuccess extends FeedbackState {

        /**
         * This class does not override equals, so success states compare by identity.
         */
        public static final FeedbackSuccess instance = new FeedbackSuccess();

        public FeedbackSuccess() {
            super(null);
        }
    }

    public FeedbackState() {
    }

    public FeedbackState(DefaultConstructorMarker defaultconstructormarker) {
        this();
    }
}
