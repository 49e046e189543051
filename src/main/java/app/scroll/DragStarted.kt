package app.scroll

/** A drag started at the packed offset [a] (foundation's DragEvent.DragStarted). */
class DragStarted(@JvmField val a: Long)
