/*
 * Icon preset built on the ic_order_success drawable resource.
 */
package my.beeline.hub.ui.dialog

import my.beeline.hub.R

class SuccessIcon : Icon(R.drawable.ic_order_success)
