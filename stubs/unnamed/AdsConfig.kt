// Stand-in for the ads SDK's flag store: background loading off.
package unnamed

class AdsConfig {
    val flags: Map<AdFlag, Any> = mapOf(MobileAdsInit.backgroundLoadingFlag to false)

    companion object {
        @JvmStatic
        val instance = AdsConfig()
    }
}
