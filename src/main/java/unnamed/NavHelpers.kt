package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object NavHelpers {

    @JvmStatic
    fun findNavController(fragment: Fragment) = NavHostFragment.findNavController(fragment)
}
