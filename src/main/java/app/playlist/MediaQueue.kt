/*
 * MediaQueue keeps an ordered list of MediaItem entries alongside a docId-keyed map that it uses
 * to skip duplicates and to look items up. sendBatch, uploadBatch, queryByAppId and flushBatch
 * change the queue inside runExclusive, which holds a mutex and then sets itemsFlow. flushBatch
 * and processBatch move the PlayerState forward, and setState then runs the callbacks that
 * shouldRetry stored while the queue was not ready. getPendingCount and getMaxBatchCount cut a run
 * of same-group items off the front or the back, and both remove those items from the list and the
 * map together.
 */
package app.playlist

import android.annotation.SuppressLint
import android.util.Log
import app.auth3.ApiServiceProvider
import app.media.UploadQueue
import app.media2.toMetadata
import app.model.search.AdInfo
import app.model.search.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import player.metadata.UploadPolicy
import java.util.Collections

/**
 * Implementation of an upload queue.
 */
@SuppressLint("LogNotTimber")
class MediaQueue : UploadQueue {

    /**
     * The ordered queue: the methods here that add or remove items also update itemsById, so the
     * two stay matched by docId.
     */
    internal val items = Collections.synchronizedList(mutableListOf<MediaItem>())
    private val itemsFlow = MutableStateFlow(items)
    /**
     * Maps each item's docId to the queued item; addItems and uploadBatch check it to skip
     * duplicates, and loadKey reads it.
     */
    internal val itemsById = hashMapOf<String, MediaItem>()
    /**
     * getConfig hands out selectedItem only while this is true and then sets it back to false;
     * getDiagnostics exposes it read-only.
     */
    internal val isLoadingFlow = MutableStateFlow(false)
    private val loadingFlow = isLoadingFlow.asStateFlow()
    private val stateMutex = Mutex()

    internal var selectedItem: ApiServiceProvider? = null
    private val readyCallbacks = arrayListOf<(Boolean) -> Unit>()
    /**
     * Starts at STATE_CREATED; while it is CREATED or INITIALIZING, shouldRetry stores callbacks
     * instead of running them.
     */
    private var state = PlayerState.STATE_CREATED

    /**
     * Appends only items whose docId is not already in itemsById, so input [a, b] with a already
     * queued returns [b]. The map is updated only after the loop, so two new items with the same
     * docId are both appended.
     */
    internal fun addItems(
        items: List<MediaItem>
    ): ArrayList<MediaItem> {
        var dont = arrayListOf<MediaItem>()
        for (item in items) {
            if (!itemsById.containsKey(item.docId())) {
                dont.add(item)
            }
        }
        this.items.addAll(dont)

        val keys = dont.map { it.docId() to it }
        itemsById.putAll(keys)
        return dont
    }

    /**
     * Other states are ignored here. Under the readyCallbacks lock, it stores the state and calls
     * every stored callback with true for INITIALIZED and false for ERROR.
     */
    private fun setState(newState: PlayerState) {
        if (newState == PlayerState.STATE_INITIALIZED || newState == PlayerState.STATE_ERROR) {
            synchronized(readyCallbacks) {
                state = newState
                readyCallbacks.forEach {
                    it(state == PlayerState.STATE_INITIALIZED)
                }
            }
        }
    }

    /**
     * Callers pass the queue changes they need kept in order; itemsFlow is set while the lock is
     * still held.
     */
    internal suspend fun runExclusive(code: suspend () -> Unit) {
        stateMutex.withLock {
            code()
            itemsFlow.value = items
        }
    }

    override fun getQueuedBatches():  MutableList<MediaItem> = items

    /**
     * Returns the removed item's former position, or -1 when no item has that docId.
     */
    override suspend fun queryByAppId(queryId: String): Int {
        // The index is found while the mutex is held, so it points at the item being removed.
        var index = -1
        runExclusive {
            index = items.indexOfFirst { it.docId() == queryId }
            if(index>=0){
                items.removeAt(index)
                itemsById.remove(queryId)
            }
        }
        return index
    }

    override fun getPendingEvents(): List<androidx.media3.common.MediaItem> = items.map { media ->
        androidx.media3.common.MediaItem.Builder()
            .setUri(media.streamUrl)
            .setMediaId(media.docId())
            .setMediaMetadata(media.toMetadata())
            .build()
    }.toMutableList()

    /**
     * Returns 0 when the queue is empty or the first item has no groupId. With groups [A, A, B, A]
     * it removes two items and returns 2. If every item shares A, indexOfFirst gives -1, the
     * fallback is size and the whole queue is cleared.
     */
    override fun getPendingCount(): Int {
        val col = items
        val first = col.firstOrNull() ?: return 0
        val type1 = first.range?.groupId ?: return 0
        // Drops the leading run of items that share the first item's group.
        val index = col.indexOfFirst { item ->
            item.range?.groupId != type1
        }.takeIf { it >= 0 } ?: col.size
        val sublist = col.subList(0, index)
        val size = sublist.size
        sublist.forEach { itemsById.remove(it.docId()) }
        // Clearing the subList view removes those entries from items itself.
        sublist.clear()
        return size
    }

    override fun clear() {
        items.clear()
        itemsById.clear()
    }

    /**
     * Only while loading does it hand out selectedItem, after setting its config.metaInfo to null;
     * it then drops the reference and ends loading. Otherwise it returns null.
     */
    override fun getConfig(): ApiServiceProvider? {
        if (isLoadingFlow.value) {
            val item = selectedItem.also {
                it?.config?.metaInfo=null
            }
            selectedItem = null
            isLoadingFlow.value = false
            return item
        }
        return null
    }

    /**
     * itemsById is keyed by docId, so the argument is looked up as a docId.
     */
    override fun loadKey(streamUrl: String)= itemsById[streamUrl]

    override suspend fun sendBatch(list:  ArrayList<MediaItem>): List<MediaItem> {
        var result: List<MediaItem> = emptyList()
        runExclusive {
            result = addItems(list)
        }
        return result
    }

    /**
     * On the main dispatcher, each item gets its link, key bytes and ids from initializeMediaData;
     * a null link or key becomes an empty string or empty array. When the last item succeeds, the
     * state becomes INITIALIZED. An exception sets ERROR and the loop goes on to the next item.
     */
    override suspend fun processBatch(callback: AdInfo, items: ArrayList<MediaItem>, item: MediaItem) {
        withContext(Dispatchers.Main) {
            items.forEach { item ->
                try {
                    val result = item.initializeMediaData()
                    item.streamUrl = result.getLink() ?: ""
                    item.key = result.getKey()?.toByteArray() ?: byteArrayOf()
                    item.song_id = result.getSongId()
                    item.conversation_id = result.getConversationId()
                    item.api_thread_media_id = result.getLocalMediaId()
                    item.is_initialized = true
                    if (item == items.last()) setState(PlayerState.STATE_INITIALIZED)
                } catch (exception: Exception) {
                    setState(PlayerState.STATE_ERROR)
                    return@forEach
                }
            }
        }
    }

    /**
     * Unlike addItems, this puts the new items first, keeping their input order.
     */
    override suspend fun uploadBatch(list: ArrayList<MediaItem>): List<MediaItem> {
        var result: List<MediaItem> = emptyList()
        runExclusive {
            // Puts the items not yet queued at the start of the queue.
            val added = list.filter { !itemsById.containsKey(it.docId()) }
            items.addAll(0, added)
            itemsById.putAll(added.map { it.docId() to it })
            result = added
        }
        return result
    }

    override fun getDiagnostics(): StateFlow<Boolean> = loadingFlow

    /**
     * In CREATED or INITIALIZING, block is stored for setState and false is returned. Otherwise
     * block runs at once with whether the state is INITIALIZED, and the method returns true.
     */
    override fun shouldRetry(block: UploadPolicy): Boolean {
        Log.d("****track",
            "${null} ${null}"
        )
        when (state) {
            PlayerState.STATE_CREATED, PlayerState.STATE_INITIALIZING -> {
                readyCallbacks.add(block)
                return false
            }
            PlayerState.STATE_INITIALIZED ->
                block(true)
            else ->
                block(false)
        }
        return true
    }


    override suspend fun flushBatch(
        playerItems: ArrayList<MediaItem>,
    ) {
        withContext(Dispatchers.Main) { state = PlayerState.STATE_INITIALIZING }
        runExclusive {
            items.clear()
            itemsById.clear()
            addItems(playerItems)
        }
        withContext(Dispatchers.Main) { setState(PlayerState.STATE_INITIALIZED) }
    }

    /**
     * With groups [A, B, B], indexOfLast gives 0, so two items are removed and 2 is returned. If
     * every item shares one group, the index is -1 and subList(0, size) clears the whole queue.
     */
    override fun getMaxBatchCount(): Int {
        val col = items
        val last = col.lastOrNull() ?: return 0
        val type2 = last.range?.groupId ?: return 0
        // Drops the trailing run of items that share the last item's group.
        val index = col.indexOfLast { item ->
            item.range?.groupId != type2
        }
        val sublist = col.subList(index+1, col.size)
        val size = sublist.size
        sublist.forEach { itemsById.remove(it.docId()) }
        sublist.clear()
        return size
    }

    /**
     * Returns the itemsById instance itself, so callers see later changes to it and can change it.
     */
    override fun getPendingMap(): HashMap<String, MediaItem> = itemsById
}
