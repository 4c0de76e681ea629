/*
 * Serves two uses through untyped fields. With a file name, acquire locks a ".lck" file and keeps
 * its channel in secondary. As an InstanceFactory, get asks both providers for their values and
 * builds a TextFieldState. Calling the method that does not match what the fields hold fails on a
 * cast.
 */
package app.sync

import org.koin.core.instance.InstanceFactory
import app.inject.InstanceProvider
import androidx.compose.foundation.text.input.TextFieldState
import app.textfield.TextInputOptions
import app.textfield.TextInputSource
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

// Holds either a lock file path with its channel, or two providers used to build a TextFieldState.
class FileChannelLock(
    val primary: Any,
    var secondary: Any?,
) : InstanceFactory {

    /**
     * Appends ".lck", so "data" becomes "data.lck", and starts without a channel.
     */
    constructor(filename: String) : this(filename + ".lck", null)

    fun acquire() {
        val lockPath = primary as String
        // If a channel is already held, the lock is not taken again and the first lock is kept.
        var channel = secondary as FileChannel?
        if (channel == null) {
            try {
                val lockFile = File(lockPath)
                lockFile.parentFile?.mkdirs()
                FileOutputStream(lockFile).channel.also {
                    channel = it
                    // lock() blocks until this process holds the exclusive file lock.
                    it.lock()
                }
            } catch (th: Throwable) {
                // Closes the opened channel on failure so its handle is not leaked before the
                // error is wrapped.
                channel?.close()
                channel = null
                throw IllegalStateException("Unable to lock file: '$lockPath'.", th)
            }
        }

        this.secondary = channel
    }

    override fun get(): Any {
        val source = (primary as InstanceProvider).get() as TextInputSource
        val options = (secondary as InstanceProvider).get() as TextInputOptions
        return TextFieldState(source, options)
    }
}
