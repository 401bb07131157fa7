package unnamed

import android.content.SharedPreferences

/** The SharedPreferences that [initializer] opens, opened on first use. */
class LazyValue(initializer: () -> SharedPreferences) : Lazy<SharedPreferences> by lazy(initializer)
