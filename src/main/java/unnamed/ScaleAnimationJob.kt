/*
 * A suspend function object whose kind byte picks the work. Kinds 0 and 1 animate one of ld6's two
 * animatables to value and return Unit. Kind 2 sends the input number through a visitor read from
 * zp0's nested data and returns the resulting float.
 */
package unnamed

class ScaleAnimationJob(
    val kind: Byte, // 0 animates ld6.W, 1 animates ld6.V, 2 runs zp0's semantics action
    val owner: Any,  // ld6 for kinds 0 and 1, zp0 for kind 2
    val value: Float,
) : suspend (Any?) -> Any? {

    constructor(ext: zp0) : this(2, ext, 0f)

    override suspend fun invoke(input: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val asp = owner as ld6
                // A null W makes this job do nothing and return Unit.
                val animatable = asp.W ?: return Unit
                val scale = value
                val curve = if (asp.U) sr6.K else asp.T
                animatable.a(scale, curve)
                return Unit
            }
            1 -> {
                val asp = owner as ld6
                val animatable = asp.V ?: return Unit
                val scale = value
                val curve = if (asp.U) sr6.K else asp.T
                animatable.a(scale, curve)
                return Unit
            }
            else -> {
                val ext = owner as zp0
                val offset = (input as Number).toFloat()
                val visitor = ext.a.d.D.g(jh5.e) as (suspend (t64) -> t64)?
                    ?: throw yx0.k("Required value was null.")
                val dispatcherKey = ext.a.d.d(sh5.x)
                // The float is packed into the low 32 bits of the offset.
                val state = visitor(t64(offset.toRawBits().toLong() and 0xFFFFFFFFL))
                // Reads the float back from the low 32 bits of the visitor's result, the reverse
                // of the packing above.
                return Float.fromBits((state.a and 0xFFFFFFFFL).toInt())
            }
        }
    }
}
