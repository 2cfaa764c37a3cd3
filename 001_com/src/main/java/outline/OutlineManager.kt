package outline

/** The same helper under the name the full-screen page imports. */
typealias OutlineManager = OutlineHelper
