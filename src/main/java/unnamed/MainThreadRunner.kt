package unnamed

/**
 * Returns the result of [b36.b] for [cm4.Main] inside the restricted [b36] scope.
 */
internal val awaitMainPass: suspend b36.() -> Any? = { b(cm4.Main) }
