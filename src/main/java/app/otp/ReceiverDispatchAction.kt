/*
 * Turns a bound function reference into a no-argument action whose kind picks the receiver and
 * call. Kind 3 instead delivers pending focus events held by a FocusInvalidator: it reads the
 * active target and the pending target and event node sets, notifies event nodes along the
 * target's ancestor chain, then empties both sets and clears the scheduled flag.
 */
package app.otp

import androidx.collection.MutableScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import weldetec.changepassword.ChangePasswordPresenter
import checks.throwIllegalState
import focus.FocusEventNode
import focus.FocusInvalidator
import focus.FocusStatus
import forceupdate.ForceUpdateContract
import kotlin.jvm.internal.FunctionReferenceImpl
import newchat.NewChatViewModel
import app.fmc.constructor.PricePlanConstructorCallbacks
import tree.TreeNode
import tree.requireTreeNode

class ReceiverDispatchAction : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    /**
     * The reference metadata comes from the kind alone: kind 6 describes
     * NewChatViewModel.updateContacts and every other kind describes
     * ForceUpdateContract.onUpdateButtonClicked, while invoke still dispatches on the kind.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        if (kind == 6) NewChatViewModel::class.java else ForceUpdateContract::class.java,
        if (kind == 6) "updateContacts" else "onUpdateButtonClicked",
        if (kind == 6) "updateContacts()V" else "onUpdateButtonClicked()V",
        0
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as OtpComponent).dispatch()
            1 -> (receiver as ChangePasswordPresenter).dispatch()
            2 -> (receiver as ForceUpdateContract).onUpdateButtonClicked()
            3 -> {
                val invalidator = receiver as FocusInvalidator
                val node = invalidator.activeTarget.get()
                val targetNodes: MutableScatterSet<FocusTargetNode> = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                if (node == null) {
                    // Without an active target every event node turns inactive.
                    eventNodes.forEach { it.onFocusEvent(FocusStatus.Inactive) }
                } else if (node.isAttached) {
                    // H1 runs only when the active target is itself among the pending target
                    // nodes.
                    if (targetNodes.contains(node)) {
                        node.H1()
                    }
                    val state = node.G1()
                    if (!node.node.isAttached) {
                        throwIllegalState("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors; event nodes above the nearest target get ActiveParent.
                    var current: Modifier.Node? = node.node
                    var treeNode: TreeNode? = requireTreeNode(node)
                    // Counts nodes on the walk whose kind set has bit 0x400; event nodes met while
                    // the count is 0 or 1 get the target's state, and from 2 on they get
                    // ActiveParent. For example, with counted nodes at steps 1 and 3, an event
                    // node at step 2 sees 1 and gets the state, while one at step 4 sees 2 and
                    // gets ActiveParent.
                    var targetCount = 0
                    while (treeNode != null) {
                        // A tree node whose chain aggregate has none of the 0x1400 bits is skipped
                        // without visiting its modifier nodes.
                        if ((treeNode.chain.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (current != null) {
                                val kindSet = current.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (current is FocusEventNode && eventNodes.contains(current)) {
                                        if (targetCount <= 1) {
                                            current.onFocusEvent(state)
                                        } else {
                                            current.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removing the node means it is notified once here and is
                                        // left out of the Inactive pass below.
                                        eventNodes.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        treeNode = treeNode.parentNode()
                        // Once a chain is exhausted, the walk resumes at the tail of the parent
                        // tree node's chain; a null parent ends the loop.
                        current = treeNode?.chain?.tail
                    }
                    eventNodes.forEach { it.onFocusEvent(FocusStatus.Inactive) }
                }
                // Reached in every branch, including an unattached target, where the pending event
                // nodes are cleared without any notification.
                invalidator.onInvalidated.invoke()
                targetNodes.clear()
                eventNodes.clear()
                invalidator.isScheduled = false
            }
            4 -> (receiver as PricePlanConstructorCallbacks).dispatch()
            else -> (receiver as NewChatViewModel).updateContacts()
        }
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }
}
