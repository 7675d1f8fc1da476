package unnamed

/** Node whose [resolveCached] answers only while attached and after [o] has been called; [P] runs its request in a child scope. */
class VideoRenderer2 : zc3(), j40, cr2 {
    @JvmField var frameSource: ep0? = null
    @JvmField var attached = false

    override fun o(frameSource: er2) {
        attached = true
    }

    override fun K0(): Boolean {
        return false
    }

    override suspend fun P(frame: bl3, factory: w5) {
        qk2.s(r40(this, frame, factory, ex(this, frame, factory, 4), null))
    }

    companion object {
        @JvmStatic
        fun resolveCached(node: VideoRenderer2, frame: bl3, factory: w5): md4? {
            // Both N and attached must be true. Only o sets attached, and nothing shown clears it.
            if (node.N && node.attached) {
                val frameUtils = s39.F(node)
                // Returns null when frame.e1() is not N, before the factory is consulted.
                if (!frame.e1().N) {
                    return null
                }
                val nowMillis = factory.a() as md4?
                if (nowMillis != null) {
                    return nowMillis.k(frameUtils.Q(frame, false).f())
                }
            }
            return null
        }
    }
}
