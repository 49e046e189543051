package app.scroll

/** A drag started at the packed offset [a] (foundation's DragEvent.DragStarted). */
class d0_2(@JvmField val a: Long)
