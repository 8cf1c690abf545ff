package y3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A donate dialog row: its icon, which also tells the payments apart, and its name. */
class Payment(@JvmField @DrawableRes val icon: Int, @JvmField @StringRes val name: Int)
