/*
 * Sends a user's feedback through the repository's API and reports progress by writing
 * FeedbackState values to the inherited liveData. The network call runs on the IO dispatcher while
 * every liveData write happens on Main. Observers see loading switch on, then off, followed by
 * either a success or an error state.
 */
package id.lanmevia.vpnplus.ui.feedback

import androidx.lifecycle.viewModelScope
import id.lanmevia.vpnplus.utils.mvvm.SafeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.FeedbackRepository
import app.feedback.FeedbackState
import app.feedback.FeedbackState.ErrorSendFeedback as FeedbackError
import app.feedback.FeedbackState.FeedbackLoading
import app.feedback.FeedbackState.FeedbackSuccess

class FeedbackViewModel(val repository : FeedbackRepository) : SafeViewModel<FeedbackState>() {
    fun sendUserFeedback(name : String , email : String, feedback : String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                try {
                    // This is assigned on Main because LiveData.value may only be set from the
                    // main thread.
                    liveData.value = FeedbackLoading(true)

                    val result = withContext(context = Dispatchers.IO) {
                        // keep only letters and digits of the name
                        val plainName : String = Regex("[^A-Za-z0-9]").replace(name, "")
                        repository.api.sendFeedback(plainName, email , "[Android] $feedback")
                    }

                    if (result.isSuccessful) {
                        // Loading is cleared before the outcome in every branch, so observers
                        // always see it end.
                        liveData.value = FeedbackLoading(false)
                        liveData.value = FeedbackSuccess.instance
                    } else {
                        liveData.value = FeedbackLoading(false)
                        liveData.value = FeedbackError("failed to send feedback")
                    }
                } catch (e : Exception) {
                    liveData.value = FeedbackLoading(false)
                    // If the exception has no message, this passes the text "null".
                    liveData.value = FeedbackError(e.message.toString())
                }
            }
        }
    }
}
