/*
 * Runs as a WorkManager coroutine worker that starts a VPN from a home-screen widget. doWork opens
 * the billing connection and then polls the connection state. The billing callbacks do the actual
 * connect once an active monthly subscription is reported: they turn the decrypted stored profile
 * into a VpnProfile, register it with ProfileManager and start LaunchVPN. Both sides share the
 * failed flag, profileData and the App.vpnState globals. The callbacks set failed on errors and
 * the poll loop reads it to end with failure, and most exit paths call releaseBilling.
 */
package id.lanmevia.vpnplus.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ch.ProfileDecryptor
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import de.blinkt.openvpn.LaunchVPN
import de.blinkt.openvpn.core.App
import de.blinkt.openvpn.core.VpnStatus
import org.koin.core.component.KoinComponent
import id.lanmevia.vpnplus.data.network.billing.BillingClientService
import id.lanmevia.vpnplus.utils.view.AppWidget
import com.android.billingclient.api.BillingResult
import billing.BillingCallbacks
import org.json.JSONObject
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.ConfigParser
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * WorkManager builds this with a Context; it is kept as a field because the callbacks and
 * loadProfile read SharedPreferences through it.
 */
class StartVpnJob(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val logTag = "StartVpnJob"
    /**
     * Set by loadProfile and by errors in the callbacks, and never reset here, so once set, doWork
     * returns failure on its next poll tick.
     */
    private var failed = false
    /**
     * Filled by loadProfile before any read; the initial text is only a placeholder that the
     * parser never sees after a successful load.
     */
    private var profileData = "NULL"
    private val profileDecryptor: ProfileDecryptor = ProfileDecryptor()
    private val analytics: FirebaseAnalytics
    /**
     * Assigned in init, so it is set before doWork runs; the callback object passed in refers back
     * to this field.
     */
    private lateinit var billingService: BillingClientService

    init {
        analytics = FirebaseAnalytics.getInstance(context)
        billingService = BillingClientService(
            applicationContext,
            object : BillingCallbacks {
                override fun onSetupFinished(result: BillingResult) {
                    // Response code 0 is the Play Billing OK code; on any other setup result no
                    // details are queried and nothing connects from here.
                    if (result.responseCode == 0) {
                        billingService?.querySubscriptionDetails()
                    }
                }

                // The skuDetails list itself is not read; its arrival only triggers the
                // subscription check, which decides between connecting and opening the app.
                override fun onSkuDetailsLoaded(skuDetails: List<SkuDetails>) {
                    val subscribed =
                        billingService?.isSubscriptionActive("vpnplus_monthly") ?: false
                    // If the user is subscribed connect to the vpn
                    if (subscribed) {
                        Log.d(logTag, "subscription active:vpnplus_monthly")
                        // The stored profile is read and decrypted again here, so profileData
                        // reflects what is stored at connect time.
                        if (loadProfile(this@StartVpnJob)) {
                            //save data connection log
                            val todayDateText = SimpleDateFormat("dd-MMM-yyyy").format(
                                Calendar.getInstance().time
                            )

                            val connectionSharedPref: SharedPreferences =
                                context.getSharedPreferences("connection_data", MODE_PRIVATE)
                            val city: String? = connectionSharedPref.getString("city", "Jakarta")
                            val usageSharedPref: SharedPreferences =
                                context.getSharedPreferences("daily_usage", MODE_PRIVATE)
                            val dayConnection: Long =
                                usageSharedPref.getLong("${todayDateText}_connections", 0)
                            val totalConnection: Long =
                                usageSharedPref.getLong("total_connections", 0)
                            // Both counters go up by one, for example 2 today and 10 in total
                            // become 3 and 11; apply writes them asynchronously.
                            val usageEditor = usageSharedPref.edit()
                            usageEditor.putLong("${todayDateText}_connections", dayConnection + 1)
                            usageEditor.putLong("total_connections", totalConnection + 1)
                            usageEditor.apply()

                            val bundle = Bundle()
                            bundle.putString("device_id", App.deviceId)
                            bundle.putString("city", city)
                            analytics.logEvent("app_param_country", bundle)

                            // Marks connecting before parsing; doWork counts 2 or 3 as success
                            // and, after its loop, logs a failed connect while it is still 0 or 1.
                            App.vpnState = 1
                            try {
                                // Each stage below catches its own exception and logs a distinct
                                // code in the exception text, so the analytics event shows which
                                // step threw.
                                val `is`: InputStream? = try {
                                    ByteArrayInputStream(
                                        profileData.toByteArray(
                                            StandardCharsets.UTF_8
                                        )
                                    )
                                } catch (e: Exception) {
                                    failed = true
                                    releaseBilling()
                                    val bundle = Bundle()
                                    bundle.putString("device_id", App.deviceId)
                                    bundle.putString("exception", "MA11${e}")
                                    analytics.logEvent("app_param_error", bundle)
                                    null
                                }
                                val reader: Reader? = try {
                                    BufferedReader(InputStreamReader(`is`))
                                } catch (e: Exception) {
                                    releaseBilling()
                                    failed = true
                                    val bundle = Bundle()
                                    bundle.putString("device_id", App.deviceId)
                                    bundle.putString("exception", "MA12${e}")
                                    analytics.logEvent("app_param_error", bundle)
                                    null
                                }
                                // ConfigParser reads the OpenVPN config text and convertProfile
                                // builds the VpnProfile from what was parsed.
                                val cp = ConfigParser()

                                try {
                                    cp.parseConfig(reader)
                                } catch (e: Exception) {
                                    failed = true
                                    releaseBilling()
                                    val bundle = Bundle()
                                    bundle.putString("device_id", App.deviceId)
                                    bundle.putString("exception", "MA13${e}")
                                    analytics.logEvent("app_param_error", bundle)
                                }

                                val vpnProfile = cp.convertProfile()
                                // With this flag set, packages added to mAllowedAppsVpn are kept
                                // out of the tunnel instead of being the only ones routed through
                                // it.
                                vpnProfile.mAllowedAppsVpnAreDisallowed = true

                                val sharedPref: SharedPreferences =
                                    context.getSharedPreferences("app_values", MODE_PRIVATE)
                                // This expects decrypted JSON like
                                // {"blocked":[{"app":"some.package"}]}. Without such a list no app
                                // is blocked, as on the main screen's connect.
                                val appDetails: String = profileDecryptor.decrypt(
                                    sharedPref.getString("app_details", "NA")
                                )

                                // Unlike the other stages, this catch neither sets failed nor
                                // releases billing, so a missing or malformed list does not stop
                                // the connect.
                                try {
                                    val jo = JSONObject(appDetails)
                                    val jsonBlockedApps = jo.getJSONArray("blocked")
                                    for (i in 0 until jsonBlockedApps.length()) {
                                        val appObject = jsonBlockedApps.getJSONObject(i)
                                        vpnProfile.mAllowedAppsVpn.add(appObject.getString("app"))
                                        Log.e("packages", appObject.getString("app"))
                                    }
                                } catch (e: Exception) {
                                    val bundle = Bundle()
                                    bundle.putString("device_id", App.deviceId)
                                    bundle.putString("exception", "MA14${e}")
                                    analytics.logEvent("app_param_error", bundle)
                                }

                                try {
                                    // The profile is named after the device model, so repeated
                                    // connects add profiles with the same name.
                                    vpnProfile.mName = Build.MODEL
                                } catch (e: Exception) {
                                    failed = true
                                    releaseBilling()
                                    val bundle = Bundle()
                                    bundle.putString("device_id", App.deviceId)
                                    bundle.putString("exception", "MA15${e}")
                                    analytics.logEvent("app_param_error", bundle)
                                }
                                // Clears any credentials the parser may have set on the profile.
                                vpnProfile.mUsername = null
                                vpnProfile.mPassword = null

                                try {
                                    // The profile is added, the list saved and the profile itself
                                    // saved, so LaunchVPN can find it by UUID.
                                    val pm = ProfileManager.getInstance(context)
                                    pm.addProfile(vpnProfile)
                                    pm.saveProfileList(context)
                                    ProfileManager.saveProfile(context, vpnProfile, true, false)
                                    // The launch takes the profile just stored: older profiles
                                    // carry the same device model name.
                                    val profile = vpnProfile
                                    applicationContext.let {
                                        Intent(it, LaunchVPN::class.java).also { lvpn ->
                                            lvpn.setAction(Intent.ACTION_MAIN)
                                            // LaunchVPN picks the profile by this UUID extra;
                                            // FLAG_ACTIVITY_NEW_TASK is needed to start an
                                            // activity from a non-activity context.
                                            lvpn.putExtra("de.blinkt.openvpn.shortcutProfileUUID", profile.uuid.toString())
                                            lvpn.setFlags(FLAG_ACTIVITY_NEW_TASK)
                                            context.startActivity(lvpn)
                                        }
                                    }
                                    App.vpnOn = false
                                } catch (e: Exception) {
                                    failed = true
                                    releaseBilling()
                                    val bundle = Bundle()
                                    bundle.putString("device_id", App.deviceId)
                                    bundle.putString("exception", "MA16${e}")
                                    analytics.logEvent("app_param_error", bundle)
                                }
                            } catch (e: Exception) {
                                failed = true
                                releaseBilling()
                                val bundle = Bundle()
                                bundle.putString("device_id", App.deviceId)
                                bundle.putString("exception", "MA17${e}")
                                analytics.logEvent("app_param_error", bundle)
                            }
                        }
                    } else {
                        // Without an active subscription the job is marked failed, so doWork
                        // returns failure on its next tick, and the app's launch activity is
                        // opened.
                        failed = true
                        val intent = applicationContext.packageManager
                            .getLaunchIntentForPackage("id.lanmevia.vpnplus")
                        applicationContext.startActivity(intent)
                    }
                }

                override fun onPurchaseListReceived(purchases: List<Purchase>) {}

                override fun onPurchaseCompleted(purchase: Purchase) {}
            }
        )
    }

    /**
     * Returns success only when vpnState reaches 2 or 3 or VpnStatus reports an active VPN during
     * polling; a missing profile, a failure flag, a timeout or an exception all return failure.
     */
    override suspend fun doWork(): Result {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                // Starts the billing setup; the connect itself happens later in the callbacks,
                // while this coroutine polls.
                billingService?.connectBillingClient()
                Log.d(logTag, "start Lanmevia VPN+")
                try {
                    // A missing profile ends the job at once with failure, before any polling.
                    if (loadProfile(this@StartVpnJob)) {
                        // Poll the connection state once a second, refreshing the widget each time
                        for (i in 0..30) {
                            val appWidgetManager: AppWidgetManager =
                                AppWidgetManager.getInstance(applicationContext)
                            val cn = ComponentName(applicationContext, AppWidget::class.java)
                            // Broadcasting ACTION_APPWIDGET_UPDATE with every id of AppWidget asks
                            // each placed widget to redraw with the current state.
                            val ids = appWidgetManager.getAppWidgetIds(cn)
                            val appWidgetIntent = Intent(applicationContext, AppWidget::class.java)
                            appWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            appWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                            applicationContext.sendBroadcast(appWidgetIntent)
                            // failed is checked before the state, so an error from the callbacks
                            // ends the job even if a state change arrived in the same tick.
                            if (failed) {
                                releaseBilling()
                                return@withContext Result.failure()
                            } else if (App.vpnState == 2 || App.vpnState == 3 || VpnStatus.isVPNActive()) {
                                releaseBilling()
                                return@withContext Result.success()
                            }
                            delay(1000)
                        }
                        // Reached only after all 31 ticks without success or failure; the job
                        // releases billing, logs when still not connected and falls through to
                        // failure.
                        releaseBilling()
                        if (!VpnStatus.isVPNActive()) {
                            if (App.vpnState == 1 || App.vpnState == 0) {
                                Log.d(logTag, "Failed to connect vpn")
                            }
                        }
                    } else {
                        releaseBilling()
                        return@withContext Result.failure()
                    }
                } catch (e: Exception) {
                    // Any exception here is logged with its own code and the job still ends with
                    // failure below.
                    Log.e(logTag, "Error connecting to service $e")
                    releaseBilling()
                    val bundle = Bundle()
                    bundle.putString("device_id", App.deviceId)
                    bundle.putString("exception", "MA19${e}")
                    analytics.logEvent("app_param_error", bundle)
                }
                return@withContext Result.failure()

            }

        }
    }

    /**
     * Decrypts the stored profile into startVpnJob.profileData; both calls pass this same job.
     * Returns false when the decrypted text equals "NA" or when reading or decrypting throws,
     * which also sets failed.
     */
    private fun loadProfile(startVpnJob: StartVpnJob): Boolean {

        return try {
            val sharedPref: SharedPreferences =
                context.getSharedPreferences("connection_data", MODE_PRIVATE)
            startVpnJob.profileData = profileDecryptor.decrypt(
                sharedPref.getString("file", "NA")
            )

            // This return leaves the function straight from the try, so the catch only handles
            // exceptions thrown above.
            return !startVpnJob.profileData.equals("NA")
        } catch (e: Exception) {
            Log.e(logTag, "profile error $e")
            startVpnJob.failed = true
            false
        }
    }

    /**
     * Ends the billing connection, also while its setup is still under way, so no callback runs
     * after the job. Later calls from the many exit paths find it closed.
     */
    private fun releaseBilling() {
        if (billingService != null) {
            billingService.billingClient.endConnection()
        }
    }
}
