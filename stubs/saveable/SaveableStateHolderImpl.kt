// Stand-in for runtime-saveable's private SaveableStateHolderImpl, restored from its saved states map (rememberSaveableStateHolder's Saver).
package saveable

class SaveableStateHolderImpl(@JvmField val savedStates: Map<*, *>)
