package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator

class DefaultItemAnimatorCompat : DefaultItemAnimator()
