/*
 * Routes the options sheet's buttons by kind, spending or earning credits through MainActivity and
 * reopening the sheet so it reflects the new state. Every branch except a failed unlock dismisses
 * the sheet.
 */
package unnamed

import android.app.Dialog
import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail.WallpaperDetailFragment

/**
 * Options sheet buttons: 1 home, 2 lock, 3 both screens; 0 unlock with a credit; 4 (the two-argument
 * form) earn a credit with a rewarded ad.
 */
class ButtonClickListener(
    private val fragment: WallpaperDetailFragment,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    constructor(dialog: Dialog, fragment: WallpaperDetailFragment) : this(fragment, dialog, 4)

    override fun onClick(view: View?) {
        val activity = fragment.requireActivity() as MainActivity
        when (kind) {
            0 -> {
                val credits = activity.getCredits()
                // With zero or fewer credits the sheet stays open and nothing is spent.
                if (credits <= 0) {
                    Toast.makeText(activity, "Not enough credits", Toast.LENGTH_SHORT).show()
                    return
                }
                // Example: 3 credits become 2, then the sheet is rebuilt.
                activity.setCredits(credits - 1)
                // Unlocked for this screen only: the next sheet offers set-as.
                fragment.unlocked = true
                dialog.dismiss()
                fragment.showOptionsSheet()
            }
            4 -> {
                dialog.dismiss()
                // Once rewarded, the sheet opens again with the new credit count.
                activity.pendingAction = PendingAction { fragment.showOptionsSheet() }
                val progressDialog = ProgressDialog(activity)
                progressDialog.setMessage("Loading ad...")
                progressDialog.show()
                activity.progressDialog = progressDialog
                activity.loadRewardedAd()
            }
            else -> {
                dialog.dismiss()
                // Kinds 1, 2 and 3 land here and are passed on unchanged as requestReview's
                // argument.
                fragment.requestReview(kind)
            }
        }
    }
}
