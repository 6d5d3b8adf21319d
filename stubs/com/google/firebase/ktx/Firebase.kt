// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served): the receiver of the
// ktx extensions such as Firebase.analytics (Java: Firebase.INSTANCE).
package com.google.firebase.ktx

object Firebase
