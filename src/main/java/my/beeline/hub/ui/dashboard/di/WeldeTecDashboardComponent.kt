/*
 * Joins the stateful dashboard contract for WeldeTecState with the navigation and show-password
 * callbacks into one component interface.
 */
package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecState

interface WeldeTecDashboardComponent : DashboardStatefulComponent<WeldeTecState>,
    WeldeTecDashboardClickListener,
    WeldeTecPasswordClickListener
