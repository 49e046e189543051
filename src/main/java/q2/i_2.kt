package q2

/** The kind of a saved annotation range, as ui-text's Savers tag it (ui-text keeps its enum private). */
enum class i_2 { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
