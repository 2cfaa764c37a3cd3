/*
 * Sink contract in which write suspends and flush does not.
 */
package data.sink

interface AsyncSink {
    suspend fun write(value: Any)
    fun flush(value: Any)
}
