/*
 * Supplies an array's element classifier lazily, from the first type argument.
 */
package serial

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier the parametrized serializer caches pass for arrays: the classifier of
 * the first of [types]. [kind] 0 is the non-null cache's, 1 the nullable one's; both read the same.
 */
class k_2(private val kind: Int, private val types: List<*>) : () -> KClassifier? {
    /**
     * types must hold at least one KType; for Array<String> the list is [String] and the answer is
     * String::class.
     */
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
