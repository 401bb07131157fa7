/*
 * Runs SettingsRepository.load for the given context; anything load throws passes out to the
 * launching scope.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block MainActivity starts at launch: loads the remote settings into SettingsRepository. */
class LoadSettingsCoroutine(private val context: Context, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        SettingsRepository.getInstance(context).load()
    }
}
