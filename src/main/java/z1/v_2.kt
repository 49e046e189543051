package z1

typealias v_2 = androidx.compose.ui.input.pointer.PointerInputScope
