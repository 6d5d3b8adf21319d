// Stand-in for firebase-analytics-ktx's top-level members (class AnalyticsKt; not served):
// Firebase.analytics (Java: AnalyticsKt.getAnalytics(Firebase.INSTANCE)) and logEvent(name) { param(..) }.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The analytics of the default app (the stand-in needs no context, so this works before the app is made). */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getContextOrNull())

/** Logs [name] with the parameters that [block] adds. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
