// Stand-in for the ads SDK's reward listener.
package unnamed

fun interface RewardListener {
    fun onUserEarnedReward(amount: Int)
}
