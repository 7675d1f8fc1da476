/*
 * Routes each emitted value to one of five behaviours picked by kind, reading that behaviour's
 * inputs from the untyped first, second and third fields; the secondary constructor builds the
 * kind 4 form, which hands every value to zga.J.
 */
package unnamed

/**
 * Flow collector whose behaviour is selected by [kind].
 */
class ListenerFlowCollector(val first: Any?, val second: Any?, val third: Any?, val kind: Byte):kx1<Any?>
{
    constructor(receiver: kx1<Any?>, context: er0) : this(context, db.C(context), sd3(receiver, null, 23.toByte()), 4.toByte())

    override suspend fun g(value: Any?)
    {
        when (this.kind.toInt()) {
            0 -> {
                val jobRef = this.first as se4<Any?>
                val job = jobRef.A as bm2?
                // Cancel the previous run and wait for it before starting a new one
                if (job != null) {
                    job.a(t8())
                    job.z()
                }
                val scope = this.second as nr0
                // Storing the new handle lets the next value cancel and await this run, so at most
                // one run is alive at a time.
                jobRef.A = is7.F(scope, null, qr0.UNDISPATCHED, n(this.third as m52<*, *, *>, value, scope, null, 1.toByte()), 1)
            }
            1 -> {
                val interaction = value as tj2
                val list = this.first as ArrayList<Any?>
                // oc2, iz1 and s34 values are appended; pc2, jz1, t34 and r34 remove the value
                // held in their a; any other type leaves list as is.
                if (interaction is oc2)
                    list.add(interaction)

                else if (interaction is pc2)
                    list.remove(interaction.a)

                else if (interaction is iz1)
                    list.add(interaction)

                else if (interaction is jz1)
                    list.remove(interaction.a)

                else if (interaction is s34)
                    list.add(interaction)

                else if (interaction is t34)
                    list.remove(interaction.a)

                else if (interaction is r34)
                    list.remove(interaction.a)

                // This runs for every value, even unmatched types, and launches one coroutine per
                // value.
                val latest = tf0.I0(list) as tj2?
                is7.F(this.second as nr0, null, null, l(this.third as dx1, latest, null, 25.toByte()), 3)
            }
            2 -> {
                val matched = this.first as oe4
                // With a predicate x < 3, inputs 1, 2, 3, 1 forward only 3 and 1, because matched
                // then stays true.
                if (matched.A) {
                    (this.second as kx1<Any?>).g(value)
                    return
                }
                val accepted = (this.third as suspend (Any?) -> Any?)(value)
                if (!(accepted as Boolean)) {
                    matched.A = true
                    (this.second as kx1<Any?>).g(value)
                }
            }
            3 -> {
                val collector = this.first as kx1<Any?>
                // The incoming value is ignored; each emission only triggers a new snapshot.
                val snapshot = vk6.Z(this.second as vj4, true, false, this.third as y42)
                collector.g(snapshot)
            }
            else -> {
                zga.J(this.first as er0, value, this.second, this.third as sd3)
            }
        }
    }
}
