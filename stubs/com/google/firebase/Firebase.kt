// Stand-in for Firebase's entry point (com.google.firebase.Firebase).
package com.google.firebase

object Firebase
