/*
 * A dialog Icon that is fixed to the ic_default_dialog drawable resource.
 */
package my.beeline.hub.ui.dialog

import my.beeline.hub.R

class DefaultIcon : Icon(R.drawable.ic_default_dialog)
