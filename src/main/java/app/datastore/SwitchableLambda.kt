/*
 * Returns one of four values picked by `kind`, casting `context` to what each branch needs. Kind 0
 * registers a DataStore's file and opens a FileConnection. Kind 1 computes a pager's snap target,
 * and kind 2 creates default-named storage. Any other kind queues a removal task for a detached
 * layout node and returns Unit.
 */
package app.datastore

import android.content.Context
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.a1_2
import androidx.compose.ui.platform.AndroidComposeView
import app.config.StorageNames
import app.modifier.ModifierNode
import app.nodes.NodeLookup
import app.nodes.NodeOwners
import app.pager.PagerSnapState
import app.pager.SnapThresholds
import app.semantics.NodeRemovedTask
import app.storage.StorageFactory
import kotlin.math.abs
import kotlin.math.min

class SwitchableLambda(
  private val kind: Int,
  private val context: Any?
) : () -> Any {

  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val context = context as DataStoreImpl<*>
        val ctx: DataStoreContext = context.storage
        val file = ctx.fileProducer.invoke().canonicalFile
        // The lookup and insert share one lock, so of two stores on the same canonical path, the
        // second one fails the `check` with an IllegalStateException instead of registering twice.
        synchronized(DataStoreContext.activeFilesLock) {
          val absolutePath = file.absolutePath
          val activeFilesSet = DataStoreContext.activeFiles
          check(!activeFilesSet.contains(absolutePath)) {
            "There are multiple DataStores active for the same file: $absolutePath. " +
              "You should either maintain your DataStore as a singleton or confirm " +
              "that there is no two DataStore's active on the same file (by confirming " +
              "that the scope is cancelled)."
          }
          activeFilesSet.add(absolutePath)
        }

        FileConnection(
          file,
          ctx.serializer,
          ctx.coordinatorProducer.invoke(file),
          ReleaseFileAction(0, file)
        )
      }
      // With no active scroll, the current target is kept. During a scroll, a pending value other
      // than -1 wins. Otherwise the page moves when the offset fraction reaches min(minimum
      // distance in px, pageSize/2)/pageSize. For example, pageSize 1000 and 300 px give 0.3, so
      // an offset of 0.4 moves to currentPage + 1 when moving forward and stays on currentPage
      // when not.
      1 -> {
        val context = context as PagerSnapState
        context.targetFor(
          if (context.scrollTracker.isActive()) {
            val pending = context.pendingPage
            if ((pending as Y0_2).n() != -1) {
              (pending as Y0_2).n()
            } else if (abs(context.offsetFraction()) >= abs(
                min(context.density.toPx(SnapThresholds.MIN_DISTANCE), context.pageSize() / 2.0f) / context.pageSize()
              )
            ) {
              if ((context.movingForward as a1_2).value as Boolean) context.currentPage + 1 else context.currentPage
            } else {
              context.currentTarget()
            }
          } else {
            context.currentTarget()
          }
        )
      }
      2 -> {
        val context = context as Context
        val name = StorageNames.DEFAULT
        StorageFactory.create(context, name)
      }
      else -> {
        val layoutNode = NodeLookup.requireNode(context as ModifierNode)
        // Attached nodes are skipped. Posting also requires `AndroidComposeView.m()` to be true
        // and a non-null `view.E`, keyed by the node's id.
        if (!layoutNode.isAttached) {
          val view = NodeOwners.ownerOf(layoutNode) as AndroidComposeView
          if (AndroidComposeView.m()) {
            val auraManager = view.E
            auraManager?.let {
              it.dispatcher.queue.post(layoutNode.id, NodeRemovedTask(auraManager, layoutNode))
            }
          }
        }
        Unit
      }
    }
  }
}
