/*
 * Runs a home-screen widget with one start and one stop button. onUpdate redraws each widget id
 * through Companion.updateAppWidget, which shows the button that fits the current VPN state. It
 * wires both buttons to explicit broadcasts back to this provider. onReceive turns those
 * broadcasts into one-time WorkManager jobs, StartVpnJob or StopVpnJob, and does not itself redraw
 * the buttons.
 */
package id.lanmevia.vpnplus.utils.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.VpnStatus;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.widget.StartVpnJob;
import id.lanmevia.vpnplus.ui.widget.StopVpnJob;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holding App Widget, it shows on home screen only to Start and Stop VPN
 */
public final class AppWidget extends AppWidgetProvider {

    /**
     * Single holder of the drawing method, called as Companion.updateAppWidget.
     */
    public static final Companion Companion = new Companion(null);

    /** Actions of the widget's own start and stop buttons (explicit broadcasts to this receiver). */
    public static final String ACTION_START = "id.lanmevia.vpnplus.widget.START_VPN";
    /**
     * The switch in onReceive compares hash codes first, so changing either action string means
     * changing its case value too.
     */
    public static final String ACTION_STOP = "id.lanmevia.vpnplus.widget.STOP_VPN";


    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                                int[] appWidgetIds) {
        // If any argument is null, no widget is redrawn.
        if ((appWidgetIds != null) && (context != null) && (appWidgetManager != null)) {
            for (int appWidgetId : appWidgetIds) {
                Companion.updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        // Calling super first keeps AppWidgetProvider's handling of system widget broadcasts,
        // which leads to onUpdate.
        super.onReceive(context, intent);
        if (intent == null || context == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            // The equals check after each hash match rejects other strings with the same hash; any
            // other action falls through with no effect.
            switch (action.hashCode()) {

                case -21444829: // ACTION_STOP.hashCode()
                    if (!action.equals(ACTION_STOP)) {
                        return;
                    }
                    // Each tap enqueues a new request, so repeated taps queue repeated jobs.
                    OneTimeWorkRequest stopRequest = new OneTimeWorkRequest.Builder(StopVpnJob.class).build();
                    WorkManager.getInstance(context).enqueue(stopRequest);

                    return;
                case -157565749: // ACTION_START.hashCode()
                    if (!action.equals(ACTION_START)) {
                        return;
                    }
                    OneTimeWorkRequest startRequest = new OneTimeWorkRequest.Builder(StartVpnJob.class).build();
                    WorkManager.getInstance(context).enqueue(startRequest);

                    return;
            }

        }
    }

    public static final class Companion {
        /**
         * Both constructors do nothing; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                           int appWidgetId) {



            // Built from scratch on each call, so every visibility and click setting below must be
            // set again here.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            Intent intentStart = new Intent(context, AppWidget.class);
            intentStart.setAction(ACTION_START);
            // FLAG_IMMUTABLE keeps the holder of the pending intent from changing its contents.
            PendingIntent pintentStart = PendingIntent.getBroadcast(context, 1, intentStart, PendingIntent.FLAG_IMMUTABLE);
            Intent intentStop = new Intent(context, AppWidget.class);

            intentStop.setAction(ACTION_STOP);
            PendingIntent pintentStop = PendingIntent.getBroadcast(context, 2, intentStop, PendingIntent.FLAG_IMMUTABLE);
            // Counts as started when App.vpnState equals 2 or VpnStatus reports an active VPN.
            boolean isVPNStarted = App.vpnState == 2 || VpnStatus.isVPNActive();
            // For example, with an active VPN the stop button shows and start is GONE, so it takes
            // no space.
            if (isVPNStarted) {
                //set start button invisible
                views.setViewVisibility(R.id.btn_widget_stop, View.VISIBLE);
                views.setViewVisibility(R.id.btn_widget_start, View.GONE);
            } else {
                //or stop
                views.setViewVisibility(R.id.btn_widget_start, View.VISIBLE);
                views.setViewVisibility(R.id.btn_widget_stop, View.GONE);
            }
            // Both click intents are set whatever the visibility, so whichever button shows
            // already carries its action.
            views.setOnClickPendingIntent(R.id.btn_widget_stop, pintentStop);
            views.setOnClickPendingIntent(R.id.btn_widget_start, pintentStart);
            // Replaces the views of this one widget id only.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

    }

}
