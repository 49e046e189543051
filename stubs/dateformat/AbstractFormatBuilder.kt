// Stand-in for kotlinx-datetime's internal AbstractDateTimeFormatBuilder: here the project's
// format.FormatBuilder, whose actualBuilder() (app.builtins) is its list of steps.
package dateformat

typealias AbstractFormatBuilder = format.FormatBuilder
