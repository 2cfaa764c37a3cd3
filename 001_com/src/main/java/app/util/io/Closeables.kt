package app.util.io

object Closeables {

    // Closes the resource; a failure while closing is attached to the pending exception, if any.
    @JvmStatic
    @Throws(Exception::class)
    fun closeSuppressed(closeable: AutoCloseable?, e: Throwable?) {
        if (closeable == null) {
        } else if (e == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e2: Throwable) {
                // Caught so the pending exception stays primary, carrying the close failure.
                e.addSuppressed(e2)
            }
        }
    }
}
