/*
 * Process-wide mutable state: a nullable Int and Long pair, initially null, and a Boolean flag,
 * initially true.
 */
package app.video2

object CachedPairHolder {
    var cachedPair: Pair<Int, Long>? = null
    var flag = true
}
