// Stand-in for runtime-saveable's private SaveableStateHolderImpl, restored from its saved states map (rememberSaveableStateHolder's Saver).
package d1

class e_2(@JvmField val savedStates: Map<*, *>)
