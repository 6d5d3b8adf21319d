package app.compress.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomTrackingLiveData;
import androidx.work.WorkInfo;

import c2.k_2;
import c2.l_2;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import k2.q_2;
import k2.r_2;
import k2.s_2;

import l2.m_2;
import l2.n_2;

import app.bundle.u_2;

/**
 * Work state lives in the static workId. When it is null, cancelWork falls back to the tag and
 * observeWorkInfo returns null.
 */
public final class CompressWorkUtil {
    /**
     * Null means no single work is tracked. cancelWork and observeWorkInfo both branch on this.
     */
    public static UUID workId;

    // Only the state of the last work info returned for the tag decides the result.
    public static final boolean isCompressing(Context context) {
        l_2 workManager = l_2.c(context);
        // This tag string must stay equal to the one in cancelWork and to the tag the work is
        // enqueued with, or nothing is found.
        n_2 instance = new m_2(workManager, "LanmeviaCompressAllUtil");
        ((n2.b_2) workManager.d).a.execute(instance);
        m2.a_2 statuses = instance.r;
        try {
            boolean running = false;
            for (Object workInfo : (List) statuses.get()) {
                WorkInfo.State state = ((WorkInfo) workInfo).b;
                // ENQUEUED counts as compressing as well as RUNNING. An empty list leaves the
                // result false.
                running = state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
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
            l_2 workManager = l_2.c(context);
            l2.a_2 cancelRunnable = new l2.a_2(workManager, workId);
            ((n2.b_2) workManager.d).a.execute(cancelRunnable);
        } else {
            l_2 workManager = l_2.c(context);
            l2.b_2 cancelRunnable = new l2.b_2(workManager, "LanmeviaCompressAllUtil");
            ((n2.b_2) workManager.d).a.execute(cancelRunnable);
        }
    }

    // Returns null when no work id is tracked; otherwise a deduplicated LiveData of the work's info.
    public static final LiveData<WorkInfo> observeWorkInfo(Context context) {
        UUID id = workId;
        MediatorLiveData<WorkInfo> liveData;
        if (id == null) {
            liveData = null;
        } else {
            l_2 workManager = l_2.c(context);
            q_2 dao = workManager.c.u();
            // The list holds a single id, so the IN clause gets one bound value.
            List<String> ids = Collections.singletonList(id.toString());
            s_2 daoImpl = (s_2) dao;
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (");
            int size = ids.size();
            p1.d_2.a(builder, size);
            String sql = builder.append(")").toString();
            // The argument count equals the number of ids. Binding indices start at 1, as SQLite
            // requires.
            u_2 query = u_2.d(sql, size + 0);
            int index = 1;
            for (String value : ids) {
                if (value == null) {
                    query.j0(index);
                } else {
                    query.x(index, value);
                }
                index++;
            }
            InvalidationTracker tracker = daoImpl.a.e;
            // The LiveData re-runs the query when any of these three tables changes, not only
            // workspec.
            String[] tables = {"WorkTag", "WorkProgress", "workspec"};
            r_2 callable = new r_2(daoImpl, query);
            androidx.appcompat.widget.l_2 container = tracker.i;
            String[] resolvedTables = tracker.d(tables);
            // Each table must be known to the tracker. Names are lower-cased with Locale.US so the
            // check doesn't depend on the device locale. An unknown name throws before any
            // LiveData is built.
            for (String table : resolvedTables) {
                if (!tracker.a.containsKey(table.toLowerCase(Locale.US))) {
                    throw new IllegalArgumentException("There is no table with name " + table);
                }
            }
            RoomTrackingLiveData trackingLiveData =
                    new RoomTrackingLiveData<>((RoomDatabase) container.t, container, true, callable, resolvedTables);
            k_2 mapper = new k_2(workManager);
            n2.a_2 taskExecutor = workManager.d;
            Object lock = new Object();
            liveData = new MediatorLiveData<>();
            // The source is active only while the mediator has active observers, so the query runs
            // only once something observes the result.
            liveData.addSource(trackingLiveData, new l2.g_2(taskExecutor, lock, mapper, liveData));
        }
        return liveData;
    }
}
