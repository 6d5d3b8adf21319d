/*
 * Stores a notification received by the messaging service in the local database as background
 * work. doWork reads the JSON under the "NotificationModel" input key, turns it back into a
 * NotificationItem and inserts it through the repository's notificationDao on the IO dispatcher.
 */
package id.lanmevia.vpnplus.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import model.NotificationItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.NotificationRepository

class NotificationWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    override suspend fun doWork(): Result = coroutineScope {
        // Resolved lazily, so the repository is first obtained inside the try block below.
        val repository: Lazy<NotificationRepository> = inject()

        val notificationModel =
            Gson().fromJson(inputData.getString("NotificationModel"), NotificationItem::class.java)

        withContext(Dispatchers.IO) {
            return@withContext try {
                repository.value.apply {
                    notificationDao.insert(notificationModel)
                }
                Log.i("NotificationWorker", "success add notification ${Gson().toJson(notificationModel)}")
                Result.success()
            } catch (e: Throwable) {
                Log.e("NotificationWorker", "error add notification ${e.message}")
                Result.failure()
            }
        }
    }

}
