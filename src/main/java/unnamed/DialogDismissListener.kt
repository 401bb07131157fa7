/*
 * Closes the dialog on any click; kind has no effect.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
