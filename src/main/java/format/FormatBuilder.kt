/*
 * Builders get a default literal append that adds a FormatItem to their formatList, and build()
 * wraps the collected items in a FormatList.
 */
package format

import format.core.FormatList
import format.core.FormatListBuilder
import format.core.FormatItem

interface FormatBuilder : FormatBuilderBase
{
    override fun appendLiteral(value: String)
    {
        formatList.add(FormatItem(value))
    }

    fun build() = FormatList(formatList.items)

    val formatList: FormatListBuilder

    val self: FormatBuilder
}
