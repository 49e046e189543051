package ui

/** Which receptions Home lists; it starts on all of them. */
enum class ListFilter { ALL }
