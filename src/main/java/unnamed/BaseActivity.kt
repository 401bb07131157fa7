package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of MainActivity. */
open class BaseActivity : AppCompatActivity()
