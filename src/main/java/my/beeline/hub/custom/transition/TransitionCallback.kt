/*
 * Gives every Transition.TransitionListener callback an empty body, so subclasses override only
 * the events they need.
 */
package my.beeline.hub.custom.transition

import android.transition.Transition

/**
 * Open, so it can be subclassed or used as an anonymous object.
 */
open class TransitionCallback : Transition.TransitionListener {

    override fun onTransitionCancel(transition: Transition) {
        
    }

    override fun onTransitionEnd(transition: Transition) {
        
    }

    override fun onTransitionPause(transition: Transition) {
        
    }

    override fun onTransitionResume(transition: Transition) {
        
    }

    override fun onTransitionStart(transition: Transition) {
        
    }
}
