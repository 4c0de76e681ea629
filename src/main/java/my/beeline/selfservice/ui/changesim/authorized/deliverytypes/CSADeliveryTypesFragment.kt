/*
 * Delivery-type screen for the authorized flow; its behavior comes entirely from the shared base
 * class.
 */
package my.beeline.selfservice.ui.changesim.authorized.deliverytypes

import my.beeline.selfservice.ui.buynumber.deliverytypes.BaseDeliveryTypesFragment

class CSADeliveryTypesFragment : BaseDeliveryTypesFragment()
