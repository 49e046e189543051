/*
 * Builds a class as a function descriptor. It reuses the parent's parameters and body when a
 * parent exists, and otherwise uses a default stepper body. Instance members go into a new
 * ScriptObject.
 */
package app.builtins

import app.flow2.FrameCallbackStepper
import app.flow3.StepperExpr

class ClassValue(
    name: String,
    static: Map<*, *>,
    val parent: FunctionDescriptor?,
    superCall: FunctionDescriptor?,
    properties: Map<*, *>
) : FunctionDescriptor(
    name,
    parent?.params ?: emptyList(),
    parent?.body ?: StepperExpr(FrameCallbackStepper(2, null, 2)),
    false,
    false,
    superCall,
    ScriptObject(properties = properties.toMap()),
    static.toMap(),
    ) {
    override fun toString(): String {
        return "[class $name]"
    }

}
