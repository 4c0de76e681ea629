/*
 * Contract for the agnostic dashboard child, a stateful component over AgnosticDashboardState.
 */
package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.presentation.agnostic.AgnosticDashboardState

interface AgnosticDashboardComponent : DashboardStatefulComponent<AgnosticDashboardState>
