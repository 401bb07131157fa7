// Stands in for Play Core's in-app review: texts and names of its error codes.
package unnamed

object ReviewErrorMessages {
    @JvmField val messages = hashMapOf(-1 to "The Play Store app is either not installed or not the official version.")
    @JvmField val errorCodeNames = hashMapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
