package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object KtxHelpers {

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel) = viewModel.viewModelScope

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>) = androidx.core.os.bundleOf(*pairs)
}
