// Stand-in for the ads SDK's ad load callback (no network, no real ads).
package unnamed

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}

    open fun onAdFailedToLoad(message: String) {}
}
