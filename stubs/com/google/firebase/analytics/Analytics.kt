// Stand-in for Firebase Analytics' Kotlin extension `Firebase.analytics`.
package com.google.firebase.analytics

import com.google.firebase.Firebase

/**
 * Each read gives a fresh object with no events, unlike the real property, which returns one
 * shared instance.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()
