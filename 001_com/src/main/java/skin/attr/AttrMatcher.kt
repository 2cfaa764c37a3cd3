/*
 * Tells whether an attribute name equals a trimmed list entry; a null or empty list matches any
 * name.
 */
package skin.attr

object AttrMatcher {
    @JvmStatic
    fun containsAttr(attr: String, members: Array<String?>?): Boolean {
        if (members == null || members.isEmpty()) {
            return true
        }
        for (member in members) {
            if (member != null && member.trim { it <= ' ' } == attr) {
                return true
            }
        }
        return false
    }
}
