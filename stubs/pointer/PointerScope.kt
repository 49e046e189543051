package pointer

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
