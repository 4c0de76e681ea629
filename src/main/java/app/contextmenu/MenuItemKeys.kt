/*
 * Builds the shared event matchers that the state installers pass to on(...): each accepts one
 * event class and adds one filter object that tests the action type or the result outcome. Each
 * key applies the filter written after it, whose name differs from the key's own; firstActionKey,
 * for instance, uses SecondActionFilter, so read the filter to see what a key matches. The
 * installers share these instances, so changing a filter changes every state that uses its key.
 */
package app.contextmenu

import com.tinder.StateMachine
import machine.ActionType
import machine.Event
import machine.Outcome

object MenuItemKeys {

    /**
     * Action filters compare the type with ==, so each one passes exactly one ActionType value.
     */
    object FirstActionFilter : (Event.Action) -> Boolean {
        override fun invoke(event: Event.Action): Boolean {
            return event.type == ActionType.Stop
        }
    }

    object SecondActionFilter : (Event.Action) -> Boolean {
        override fun invoke(event: Event.Action): Boolean {
            return event.type == ActionType.Start
        }
    }

    object ThirdActionFilter : (Event.Action) -> Boolean {
        override fun invoke(event: Event.Action): Boolean {
            return event.type == ActionType.Cancel
        }
    }

    /**
     * Result filters test the outcome with is, so subtypes of that outcome type pass as well.
     */
    object TextItemFilter : (Event.Result) -> Boolean {
        override fun invoke(state: Event.Result): Boolean {
            return state.outcome is Outcome.Closed
        }
    }

    object ButtonItemFilter : (Event.Result) -> Boolean {
        override fun invoke(state: Event.Result): Boolean {
            return state.outcome is Outcome.Failed
        }
    }

    object IconItemFilter : (Event.Result) -> Boolean {
        override fun invoke(state: Event.Result): Boolean {
            return state.outcome is Outcome.Completed
        }
    }

    object SubmenuItemFilter : (Event.Result) -> Boolean {
        override fun invoke(state: Event.Result): Boolean {
            return state.outcome is Outcome.Progress
        }
    }

    object DividerItemFilter : (Event.Result) -> Boolean {
        override fun invoke(state: Event.Result): Boolean {
            return state.outcome is Outcome.Timeout
        }
    }

    /**
     * Matches Event.Action with type Start; where adds the filter to this same matcher, so the
     * value that apply returns keeps it, and a match needs both the class check and the filter.
     */
    val firstActionKey: StateMachine.Matcher<Event, Event.Action> =
        StateMachine.Matcher.any<Event, Event.Action>(Event.Action::class.java).apply { where(SecondActionFilter) }
    /**
     * Matches actions whose type is Cancel.
     */
    val secondActionKey: StateMachine.Matcher<Event, Event.Action> =
        StateMachine.Matcher.any<Event, Event.Action>(Event.Action::class.java).apply { where(ThirdActionFilter) }
    /**
     * Matches actions whose type is Stop.
     */
    val thirdActionKey: StateMachine.Matcher<Event, Event.Action> =
        StateMachine.Matcher.any<Event, Event.Action>(Event.Action::class.java).apply { where(FirstActionFilter) }

    /**
     * Result keys: textItemKey matches Timeout, buttonItemKey Progress, iconItemKey Failed,
     * submenuItemKey Closed and dividerItemKey Completed.
     */
    val textItemKey: StateMachine.Matcher<Event, Event.Result> =
        StateMachine.Matcher.any<Event, Event.Result>(Event.Result::class.java).apply { where(DividerItemFilter) }
    val buttonItemKey: StateMachine.Matcher<Event, Event.Result> =
        StateMachine.Matcher.any<Event, Event.Result>(Event.Result::class.java).apply { where(SubmenuItemFilter) }
    val iconItemKey: StateMachine.Matcher<Event, Event.Result> =
        StateMachine.Matcher.any<Event, Event.Result>(Event.Result::class.java).apply { where(ButtonItemFilter) }
    val submenuItemKey: StateMachine.Matcher<Event, Event.Result> =
        StateMachine.Matcher.any<Event, Event.Result>(Event.Result::class.java).apply { where(TextItemFilter) }
    val dividerItemKey: StateMachine.Matcher<Event, Event.Result> =
        StateMachine.Matcher.any<Event, Event.Result>(Event.Result::class.java).apply { where(IconItemFilter) }
}
