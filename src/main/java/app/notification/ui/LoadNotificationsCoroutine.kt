/*
 * Loads the notification list for a view model. It sets a loading state on the main thread, reads
 * the list from the DAO on the IO dispatcher, hands it to onListLoaded, and turns any thrown error
 * into an error state. A last main-thread step ends a loading state that is still present.
 */
package app.notification.ui

import id.lanmevia.vpnplus.ui.notification.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadNotificationsCoroutine(private val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            runCatching {
                // This is set before the IO read so observers see loading while the DAO call runs.
                // Anything thrown from here through onListLoaded becomes ErrorState.
                viewModel.state.value = UiState.LoadingState(true)

                // Fetch notifications from Repository
                val notifications = withContext(Dispatchers.IO) {
                    viewModel.repository.notificationDao.loadNotifications()
                }

                NotificationViewModel.onListLoaded(viewModel, notifications)
            }.onFailure { error ->
                viewModel.state.value = UiState.ErrorState(error)
            }
        }

        withContext(Dispatchers.Main) {
            // Loading is cleared here only if no result was set; a list or error state stays.
            if (viewModel.state.value is UiState.LoadingState) viewModel.state.value = UiState.LoadingState(false)
        }
    }
}
