/*
 * Turns Kotlin strings, numbers and lists into engine values, and builds parameters and methods
 * for script objects through the AppHelpers factories.
 */
package script

import app.builtins.JsObjectBuilder
import app.builtins.FunctionParam
import app.builtins.Value
import app.flow3.AppHelpers
import app.flow3.EvalContext
import app.flow3.toJsArray
import app.flow3.toJsNumber
import app.flow3.toJsString

/** JS values made from Kotlin ones. */
object JsValues {
    fun string(value: String): Value = value.toJsString()

    fun number(value: Number): Value = value.toJsNumber()

    /**
     * Elements must already be engine values or null; any other element fails the cast before the
     * array is built.
     */
    fun array(values: List<*>): Value = values.map { it as Value? }.toJsArray()
}

/** A rest parameter (`...name`): it takes the arguments from its position on, as one list. */
class RestParameter(name: String) : FunctionParam by AppHelpers.createNamed(name, null, true)

/** Function parameters. */
object JsParams {
    /**
     * Gives a rest parameter, which in JS takes the last position of a parameter list.
     */
    fun vararg(name: String): FunctionParam = RestParameter(name)
}

/** Method definitions on a [JsObjectBuilder]. */
object JsFunctions {
    /** Defines method [name] with the plain parameters [params] on [builder]. */
    fun define(builder: JsObjectBuilder, name: Value, params: Array<String>, body: suspend EvalContext.(List<Any?>) -> Any?) =
        builder.function(name, *params.map { AppHelpers.createParameter(it) }.toTypedArray(), body = body)
}
