// Stand-in for com.google.firebase.analytics.ktx.ParametersBuilder (firebase-analytics-ktx, not served):
// collects event parameters into a Bundle for FirebaseAnalytics.logEvent.
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Only String values are taken here; the real builder also has param overloads for Long,
     * Double and Bundle values.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
