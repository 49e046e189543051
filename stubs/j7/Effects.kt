// Stand-in for Compottie's effect model (io.github.alexzhirkevich.compottie.internal.effects), which
// is not served: the sealed LayerEffect (p0) and EffectValue (g0_2) hierarchies,
// each subclass with its generated serializer's INSTANCE as `a` of its `$serializer` holder.
package j7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** LayerEffect. */
@Serializable sealed class p0

/**
 * These subclasses declare no properties, so their serializers write an empty object and keep none
 * of an effect's fields, which Compottie's effects carry.
 */
@Serializable class c_2 : p0()
@Serializable class f_2 : p0()
@Serializable class j0_2 : p0()
@Serializable class o0 : p0()
@Serializable class u0_2 : p0()

object a_2 { @JvmField val a: KSerializer<c_2> = c_2.serializer() }
object d_2 { @JvmField val a: KSerializer<f_2> = f_2.serializer() }
object h0_2 { @JvmField val a: KSerializer<j0_2> = j0_2.serializer() }
object m0_2 { @JvmField val a: KSerializer<o0> = o0.serializer() }
object s0_2 { @JvmField val a: KSerializer<u0_2> = u0_2.serializer() }

/** EffectValue. */
@Serializable sealed class g0_2

@Serializable class i_2 : g0_2()
@Serializable class l_2 : g0_2()
@Serializable class o_2 : g0_2()
@Serializable class s_2 : g0_2()
@Serializable class v_2 : g0_2()
@Serializable class z_2 : g0_2()
@Serializable class c0_2 : g0_2()
@Serializable class f0_2 : g0_2()

object g_2 { @JvmField val a: KSerializer<i_2> = i_2.serializer() }
object j_2 { @JvmField val a: KSerializer<l_2> = l_2.serializer() }
object m_2 { @JvmField val a: KSerializer<o_2> = o_2.serializer() }
object q_2 { @JvmField val a: KSerializer<s_2> = s_2.serializer() }
object t_2 { @JvmField val a: KSerializer<v_2> = v_2.serializer() }
object w_2 { @JvmField val a: KSerializer<z_2> = z_2.serializer() }
object a0_2 { @JvmField val a: KSerializer<c0_2> = c0_2.serializer() }
object d0_2 { @JvmField val a: KSerializer<f0_2> = f0_2.serializer() }
