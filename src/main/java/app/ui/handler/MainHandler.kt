/*
 * Supplies a main-thread Handler whose messages are asynchronous, choosing the public factory, a
 * hidden constructor or a plain Handler depending on the platform level.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

class MainHandler private constructor()
{

    companion object
    {
        const val ZERO = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init
        {
            // Built eagerly on the main looper; a failure leaves no dispatcher.
            val mainDispatcher = runCatching {
                // Any reflection exception thrown by createMainHandler during class initialization
                // is swallowed here, so loading the class does not fail.
                ChangePasswordViewModel(createMainHandler(Looper.getMainLooper()))
            }.getOrNull() as MainHandlerDispatcher?
        }

        /**
         * Create a handler with async messages.
         */
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler
        {
            // From API 28 the public createAsync factory is reached by reflection, and exceptions
            // thrown by invoke propagate to the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            { // SDK 28
                return Handler::class.java
                        .getDeclaredMethod(
                            "createAsync",
                            Looper::class.java,
                        )
                        .invoke(
                            null,
                            looper,
                        ) as Handler
            }
            val constructor = try
            {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            } catch (e: NoSuchMethodException)
            {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            // The third argument true marks every message posted through this handler as
            // asynchronous, so synchronization barriers in the looper do not hold those messages
            // back.
            return constructor.newInstance(
                looper,
                null,
                true,
            )
        }
    }
}
