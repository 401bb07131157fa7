package unnamed

/**
 * Every call answers a status and its data; data is only read when status is true.
 */
data class ApiResponse<T>(val status: Boolean, val data: T)
