package text

/** The kind of a saved annotation range, as ui-text's Savers tag it (ui-text keeps its enum private). */
enum class AnnotationType { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
