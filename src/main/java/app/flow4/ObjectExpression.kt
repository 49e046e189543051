/*
 * Builds a fresh ScriptObject from an object literal in two passes. First, getter and setter
 * entries are grouped by function name, and each name becomes one AccessorProperty. Then all
 * entries are walked in source order: plain values are written and spread sources are copied. Only
 * ValueWrapper and SpreadElement entries run any code, and they run in the order written.
 */
package app.flow4

import app.builtins.AccessorProperty
import app.builtins.Reader
import app.builtins.ScriptObject
import app.flow3.EvalContext
import app.flow3.Expr
import app.flow3.ValueConstructors
import app.flow3.invokeWithDefaults

/**
 * Builds one object from the entries. Action pairs are written first, so a later entry with the
 * same key overwrites its pair.
 */
class ObjectExpression(public override val items: List<Expr>) : CompositeExpr() {
    override suspend fun evaluate(envr: EvalContext): ScriptObject {
        val toSet = ScriptObject()
        val protoList = items.filterIsInstance<ActionP>()
        // With duplicate names, associateBy keeps the last item.
        val protoMap = protoList.associateBy { it.definition.name }
        val objList = items.filterIsInstance<PairedAction>()
        val objMap = objList.associateBy { it.definition.name }
        // A name found on only one side gets null for the other half of its AccessorProperty.
        for (key in protoMap.keys.union(objMap.keys)) {
            // The getter from protoMap fills the first slot and the setter from objMap the second.
            // So `get a(){}` plus `set a(v){}` give a single property a. The descriptor's name is
            // turned into a script string, while ValueWrapper keys are already Values.
            toSet.putValue(ValueConstructors.toJsString(key), AccessorProperty(protoMap[key]?.definition, objMap[key]?.definition))
        }

        for(item in items) {
            when(item) {
                is ValueWrapper -> {
                    // The value expression runs here, so its side effects interleave with spreads
                    // in source order.
                    toSet.putValue(item.key, item.value.execute(envr))
                }
                is SkippedEntry -> {
                    // nothing to copy for this entry
                }
                is SpreadElement -> {
                    // A null spread source adds nothing.
                    val from = item.argument.execute(envr) ?: continue
                    // Both branches below iterate this key list.
                    val keys = invokeWithDefaults(from, envr)
                    // A Reader source keeps each property's enumerable, configurable and writable
                    // flags; other sources are copied as plain values.
                    if (from is Reader) {
                        for (key in keys) {
                            // Keys the Reader has no property for are dropped.
                            val property = from.getOwnEntry(key) ?: continue
                            val value = property.value.fetch(envr)
                            // defineOwnProperty replaces putValue so the source's flags carry
                            // over. Note that writable is passed before configurable here.
                            toSet.defineOwnProperty(key, value, property.enumerable, property.writable, property.configurable)
                        }
                    } else {
                        for (key in keys) {
                            // getProperty reads through envr, so each key is read from the source
                            // at copy time.
                            toSet.putValue(key, from.getProperty(key, envr))
                        }
                    }
                }
            }
        }

        return toSet
    }
}
