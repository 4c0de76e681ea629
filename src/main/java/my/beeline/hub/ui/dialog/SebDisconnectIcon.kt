/*
 * Icon preset built on the ic_order_seb drawable resource.
 */
package my.beeline.hub.ui.dialog

import my.beeline.hub.R

class SebDisconnectIcon : Icon(R.drawable.ic_order_seb)
