package id.lanmevia.vpnplus.utils.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.work.g_2;

import c2.l_2;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.n_2;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.widget.StartVpnJob;
import id.lanmevia.vpnplus.ui.widget.StopVpnJob;

import li.e_2;

/**
 * Holding App Widget, it shows on home screen only to Start and Stop VPN
 */
public final class AppWidget extends AppWidgetProvider {

    public static final Companion Companion = new Companion(null);


    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                                int[] appWidgetIds) {
        if ((appWidgetIds != null) && (context != null) && (appWidgetManager != null)) {
            for (int appWidgetId : appWidgetIds) {
                Companion.updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null || context == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            switch (action.hashCode()) {

                case -1066995993:
                    if (!action.equals("")) {
                        return;
                    }
                    g_2 stopRequest = new g_2.a_2(StopVpnJob.class).a();
                    l_2.c(context).a(stopRequest).a();

                    return;
                case 1790086535:
                    if (!action.equals("")) {
                        return;
                    }
                    g_2 startRequest = new g_2.a_2(StartVpnJob.class).a();
                    l_2.c(context).a(startRequest).a();

                    return;
            }

        }
    }

    public static final class Companion {
        public Companion(e_2 marker) {
        }

        public Companion() {
        }

        public void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                           int appWidgetId) {



            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            Intent intentStart = new Intent(context, AppWidget.class);
            intentStart.setAction("");
            PendingIntent pintentStart = PendingIntent.getBroadcast(context, 1, intentStart, PendingIntent.FLAG_IMMUTABLE);
            Intent intentStop = new Intent(context, AppWidget.class);

            intentStop.setAction("");
            PendingIntent pintentStop = PendingIntent.getBroadcast(context, 2, intentStop, PendingIntent.FLAG_IMMUTABLE);
            boolean isVPNStarted = App.u == 2 || n_2.e();
            if (isVPNStarted) {
                //set start button invisible
                views.setViewVisibility(R.id.btn_widget_stop, View.VISIBLE);
                views.setViewVisibility(R.id.btn_widget_start, View.GONE);
            } else {
                //or stop
                views.setViewVisibility(R.id.btn_widget_start, View.VISIBLE);
                views.setViewVisibility(R.id.btn_widget_stop, View.GONE);
            }
            views.setOnClickPendingIntent(R.id.btn_widget_stop, pintentStop);
            views.setOnClickPendingIntent(R.id.btn_widget_start, pintentStart);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

    }

}
