/*
 * Holds one attribute name together with the id, name and type name of the resource its value
 * refers to, and gives a multi-line text form.
 */
package skin.attr

/**
 * Value type for one attribute-to-resource reference. Equality and hashing cover all four fields,
 * including attrValueRefName.
 */
class SkinAttr internal constructor(
    val attrName: String,
    val attrValueRefId: Int,
    val attrValueRefName: String,
    val attrValueTypeName: String
) {
    override fun toString(): String {
        // trimIndent removes the blank first and last lines and the shared indent, so the text
        // starts at "SkinAttr" with one field per line.
        return """
             SkinAttr 
             [
             attrName=$attrName, 
             attrValueRefId=$attrValueRefId, 
             attrValueRefName=$attrValueRefName, 
             attrValueTypeName=$attrValueTypeName
             ]
             """.trimIndent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SkinAttr) {
            return false
        }
        // Fields are compared one by one, and the first difference returns false.
        if (attrName != other.attrName) {
            return false
        }
        if (attrValueRefId != other.attrValueRefId) {
            return false
        }
        if (attrValueRefName != other.attrValueRefName) {
            return false
        }
        if (attrValueTypeName != other.attrValueTypeName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four field hashes together with the multiplier 31, so instances that are equal
        // under equals get equal hashes; Int overflow simply wraps.
        return ((attrName.hashCode() * 31 + attrValueRefId.hashCode()) * 31 + attrValueRefName.hashCode()) * 31 +
            attrValueTypeName.hashCode()
    }
}
