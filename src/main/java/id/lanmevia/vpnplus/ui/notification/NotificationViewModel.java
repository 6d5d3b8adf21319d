/*
 * Holds the UiState that NotificationActivity observes, built from the NotificationRepository it
 * is given.
 */
package id.lanmevia.vpnplus.ui.notification;

import repository.NotificationRepository;

import id.lanmevia.vpnplus.utils.mvvm.StateViewModel;

import java.util.List;

import com.google.gson.Gson;

import app.notification.ui.UiState;

public final class NotificationViewModel extends StateViewModel<UiState> {
    public final String tag = "NotificationViewModel";
    public final NotificationRepository repository;

    /**
     * Clears the loading flag first, then publishes IdleState for an empty list and ListState with
     * the items otherwise; NotificationActivity shows the empty image for IdleState.
     */
    public static final void onListLoaded(NotificationViewModel viewModel, List items) {
        viewModel.state.setValue(new UiState.LoadingState(false));
        if (items.isEmpty()) {
            viewModel.state.setValue(UiState.IdleState.INSTANCE);
        } else {
            viewModel.state.setValue(new UiState.ListState(items));
        }

        String message = "success load list notification : " + new Gson().toJsonTree(items);
    }

    public NotificationViewModel(NotificationRepository repo) {
        super();
        this.repository = repo;
    }
}
