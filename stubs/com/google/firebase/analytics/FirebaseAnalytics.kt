// Stand-in for Firebase Analytics: keeps the events it is given, sends nothing.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    val events = mutableListOf<Pair<String, Bundle>>()

    /**
     * The bundle must be non-null here, while the real logEvent also accepts null parameters.
     */
    fun logEvent(name: String, bundle: Bundle) {
        events.add(name to bundle)
    }
}
