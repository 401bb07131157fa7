// Stands in for Play Core's in-app review: the review service client.
package unnamed

import android.content.Context

class ReviewManagerImpl(context: Context) {
    @JvmField val packageName: String = context.packageName

    // The service connection exists only where the Play Store app is installed; it is absent
    // here, so review requests fail at once.
    @JvmField val connection: ActivityHolder? = null

    companion object {
        @JvmField val logger = PlayLogger("PlayCore")
    }
}
