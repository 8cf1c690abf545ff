/*
 * Holds a payment row's icon drawable and name string resource ids.
 */
package payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class Payment(@JvmField @DrawableRes val icon: Int, @JvmField @StringRes val name: Int)
