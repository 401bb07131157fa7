// Stand-in for the ads SDK's rewarded-ad flags: background loading off.
package unnamed

object RewardedAdFlags {
    @JvmField
    val backgroundLoading = AdFlag(false)
}
