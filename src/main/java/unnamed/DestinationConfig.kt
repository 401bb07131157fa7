package unnamed

/** 6: the top-level destinations (no up arrow there); 5: the ad request builder, carrying nothing. */
class DestinationConfig(kind: Int, @JvmField val topLevelDestinations: Set<Int> = emptySet())
