// Stand-in for the ads SDK's background executor.
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BackgroundExecutor {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
