/*
 * Resolves the element at a fixed index, taken from obj when it is a list and otherwise Undefined;
 * a null obj raises the runtime's error instead. When that gives Undefined and a spread producer
 * exists, the producer's list is read at the same index.
 */
package app.flow4

import app.builtins.Callback
import app.builtins.Undefined
import app.builtins.Value
import app.builtins.construct
import app.flow3.Producer
import app.flow3.EvalContext
import app.flow3.ValueConstructors

class ElementSelector(public override val index: Int) : ElementProvider {
    override suspend fun resolve(value: Value, obj: Any?, envr: EvalContext, spread: Producer?): Value {
        var i: Value = Undefined

        if (obj is List<*>) {
            val list = obj as List<Value>
            // Out-of-range indexes, negative ones included, yield Undefined; for example, index 3
            // on a two-item list.
            i = if (index >= 0 && index < list.size) {
                list[index]
            } else {
                Undefined
            }
        } else if (obj == null) {
            val thr = construct(
                envr.runtime().errorConstructor(),
                Callback(ValueConstructors.toJsString("null is not iterable")),
                envr
            ) as Throwable
            throw thr
        }

        // An in-range element that is itself Undefined also triggers this fallback.
        if (i == Undefined && spread != null) {
            val spreadObj = spread.provide(envr)
            if (spreadObj is List<*>) {
                val list = spreadObj as List<Value>
                i = if (index >= 0 && index < list.size) {
                    list[index]
                } else {
                    Undefined
                }
            }
        }

        return i
    }
}
