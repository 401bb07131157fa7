package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The block MainActivity starts at launch: loads the remote settings into SettingsRepository. */
class CoroutineLauncher(private val context: Context, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        SettingsRepository.getInstance(context).load()
    }

    companion object {

        /** Launches [block] in [scope] on [context] (null: the scope's own) with the default start. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext, block = block)

        @JvmStatic
        fun getColor(context: Context, res: Int): Int = ContextCompat.getColor(context, res)
    }
}
