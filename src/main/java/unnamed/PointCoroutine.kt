package unnamed

class PointCoroutine(
    private val host: Presenter,
    private val x: Float,
    private val y: Float
) {

    suspend fun await() {
        // Packs both coordinates into one Long, x in the high 32 bits
        val packedOffset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        CloseUtils.applyOffset(host.offsetTarget, packedOffset)
    }
}
