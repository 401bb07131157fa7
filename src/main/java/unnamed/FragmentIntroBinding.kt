/*
 * Fields stay null until filled; the intro's click and page callbacks cast them, so they must be
 * filled first.
 */
package unnamed

import android.view.View

/**
 * Views of fragment_intro, filled in by IntroFragment.onCreateView.
 */
class FragmentIntroBinding {
    @JvmField var root: View? = null
    @JvmField var viewPager: View? = null
    @JvmField var dotsIndicator: View? = null
    @JvmField var btnGetStarted: View? = null
}
