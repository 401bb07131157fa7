package unnamed

import androidx.lifecycle.MutableLiveData

open class MutableValue<T> : MutableLiveData<T>()
