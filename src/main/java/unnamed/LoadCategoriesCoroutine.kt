/*
 * Fetches categories from the shared API service and publishes data, error and loading state
 * through the view model; the wrapper class runs the same work as a block taking a scope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadCategoriesCoroutine(viewModel: CategoriesViewModel) {
    try {
        val response = ApiServiceProvider.service.fetchCategories()
        if (response.status) {
            viewModel.categories.value = response.data
            // Clearing the error after a successful load removes any message left by an earlier
            // failed attempt.
            viewModel.error.value = null
        } else {
            viewModel.error.value = "Failed to load categories"
        }
    } catch (exception: Exception) {
        viewModel.error.value = exception.message ?: "An error occurred"
    } finally {
        // Runs after success, a failed status and a thrown exception alike, so loading is always
        // reset.
        viewModel.loading.value = false
    }
}

class LoadCategoriesCoroutine(
    private val viewModel: CategoriesViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCategoriesCoroutine(viewModel)
}
