package unnamed

/** The same Observer as ValueObserver, under the name MainActivity uses. */
class ObserverAdapter(fn: (Any?) -> Unit, kind: Int) : ValueObserver(fn, kind)
