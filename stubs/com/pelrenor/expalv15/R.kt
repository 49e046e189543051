// Stand-in for the app's generated Android R class: the ids that the Compose code merged into the
// app reads.
package com.pelrenor.expalv15

object R {
    object id {
        const val androidx_compose_ui_view_composition_context: Int = 0x7f0a0001
    }
}
