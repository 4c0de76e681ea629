package O0

/**
 * The shared instance is `e`.
 */
class a_2(arity: Int) : kotlin.jvm.internal.Lambda<Unit>(arity), (Any?) -> Unit {
    // passes the value to every registered observer while holding the lock
    override fun invoke(obj: Any?) {
        synchronized(k_2.c) {
            val observers = k_2.i
            for (index in 0 until observers.size) {
                // Observers run while k_2.c is held, so a slow observer blocks every other user of
                // that lock.
                observers[index].invoke(obj)
            }
        }
    }

    companion object {
        @JvmField
        val e: a_2 = a_2(1)
    }
}
