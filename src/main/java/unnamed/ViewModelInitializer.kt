package unnamed

import androidx.fragment.app.Fragment

/** The favorites file under the name FavoritesFragment uses. */
class ViewModelInitializer(kind: Int, fragment: Fragment) : PreferencesFactory(fragment, kind)
