package app.compress.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomTrackingLiveData;
import androidx.work.WorkInfo;

import androidx.work.WorkManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;




/**
 * Work state lives in the static workId. When it is null, cancelWork falls back to the tag and
 * observeWorkInfo returns null.
 */
public final class CompressWorkUtil {
    /**
     * Null means no single work is tracked. cancelWork and observeWorkInfo both branch on this.
     */
    public static UUID workId;

    // Any running or enqueued work info returned for the tag makes the result true.
    public static final boolean isCompressing(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // This tag string must stay equal to the one in cancelWork and to the tag the work is
        // enqueued with, or nothing is found.
        ListenableFuture<List<WorkInfo>> statuses = workManager.getWorkInfosByTag("LanmeviaCompressAllUtil");
        try {
            boolean running = false;
            for (WorkInfo workInfo : statuses.get()) {
                WorkInfo.State state = workInfo.getState();
                // ENQUEUED counts as compressing as well as RUNNING. An empty list leaves the
                // result false.
                running = running || state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
            }
            return running;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Cancels the tracked work by id, or every work with the tag when no id is known.
    public static final void cancelWork(Context context) {
        // With an id set, only that work is cancelled. Other work with the tag keeps running.
        if (workId != null) {
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelWorkById(workId);
        } else {
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelAllWorkByTag("LanmeviaCompressAllUtil");
        }
    }

    // Returns null when no work id is tracked; otherwise a deduplicated LiveData of the work's info.
    public static final LiveData<WorkInfo> observeWorkInfo(Context context) {
        UUID id = workId;
        LiveData<WorkInfo> liveData;
        if (id == null) {
            liveData = null;
        } else {
            liveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(id);
        }
        return liveData;
    }
}
