/*
 * Models the states a notification list screen can be in: loading on or off, a list of items to
 * show, a failure carrying its throwable, and idle. Each subclass is a small immutable value, and
 * the first three give value equality, so a consumer can compare a new state with the previous
 * one. IdleState has no fields and no equals override and is exposed as a shared INSTANCE.
 */
package app.notification.ui;

import java.util.List;

import model.NotificationItem;

public abstract class UiState {
    /**
     * Every subclass calls super(null), which resolves to this one-argument constructor; the
     * marker is ignored.
     */
    public UiState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public UiState() {
    }

    public static final class LoadingState extends UiState {
        public final boolean isLoading;

        public LoadingState(boolean isLoading) {
            super(null);
            this.isLoading = isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) return true;
            if(!(other instanceof LoadingState)) return false;
            LoadingState loadingState = (LoadingState) other;
            // Two loading states are equal exactly when their flags match, and hashCode maps true
            // to 1 and false to 0 to stay consistent with that.
            if(this.isLoading != loadingState.isLoading)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.isLoading ? 1 : 0;
        }

        @Override
        public String toString() {
            // Logs show the label OnLoading rather than the class name; the other states use
            // OnShowListNotification and OnError in the same way.
            return new StringBuilder("OnLoading(isLoading=").append(this.isLoading).append(')').toString();
        }
    }

    public static final class ListState extends UiState {
        public final List<NotificationItem> listData;

        public ListState(List<NotificationItem> listData) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listData, "listData");
            this.listData = listData;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) return true;
            if(!(other instanceof ListState)) return false;
            ListState listState = (ListState) other;
            // States are equal when their lists compare equal under Intrinsics.areEqual.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.listData, listState.listData))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the list's own hashCode, so two states holding element-wise equal lists produce
            // equal hashes, matching equals.
            return this.listData.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("OnShowListNotification(listData=").append(this.listData).append(')').toString();
        }
    }

    public static final class ErrorState extends UiState {
        public final Throwable throwable;

        public ErrorState(Throwable throwable) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) return true;
            if(!(other instanceof ErrorState)) return false;
            ErrorState errorState = (ErrorState) other;
            // Throwable does not override equals, so two error states are equal only when they
            // wrap the very same throwable instance.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, errorState.throwable))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("OnError(t=").append(this.throwable).append(')').toString();
        }
    }

    public static final class IdleState extends UiState {
        /**
         * With no equals override, two IdleState objects are equal only if identical, so comparing
         * against this shared instance is what makes idle states match.
         */
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(null);
        }
    }
}
