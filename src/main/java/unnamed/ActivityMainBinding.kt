/*
 * Inflates activity_main and holds its root, toolbar and bottom navigation, which NavSyncListener
 * shows or hides per destination.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

class ActivityMainBinding(
    @JvmField val root: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val bottomNavigationView: BottomNavigationView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // Inflated with no parent and left unattached, so root appears only once the caller
            // sets it as content.
            val root = inflater.inflate(R.layout.activity_main, null, false)
            return ActivityMainBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.bottomNavigationView))
        }
    }
}
