/*
 * The tests set the JVM default Locale and resolve Compose string resources through getString.
 * They check that text switches between Spanish and English and that every resource produced by
 * the app's string suppliers resolves to non-blank text in both locales. The locale is restored
 * after each test so other tests are not affected.
 */
package app.resource.strings

import app.screens.SerializerFactory
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class StringTablesTest {
    /**
     * Captured when the instance is created, before any test changes the locale.
     */
    private val savedLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(savedLocale)

    @Test
    fun labelFollowsTheLocale() = runBlocking {
        Locale.setDefault(Locale.forLanguageTag("es-ES"))
        assertEquals("Introduce tu clave para seguir", getString(DialogStringResources.fieldHeader.value))
        Locale.setDefault(Locale.ENGLISH)
        assertEquals("Enter your key to continue", getString(DialogStringResources.fieldHeader.value))
    }

    /** A wrong offset or size reads a piece of another line, which does not decode. */
    @Test
    fun everySuppliedStringResolves() = runBlocking {
        // The index ranges are the ones the test feeds to each supplier kind: 0 to 29 for the
        // three resource suppliers, 0 to 2 for notifications and 10 to 29 for SerializerFactory.
        val suppliers = (0..29).flatMap { listOf(StringResourceSupplier(it), StringResourceFactory(it), StringResourceSupplier2(it)) } +
            (0..2).map { NotificationStringSupplier(it) } + (10..29).map { SerializerFactory(it) }
        for (locale in listOf(Locale.forLanguageTag("es-ES"), Locale.ENGLISH)) {
            Locale.setDefault(locale)
            for (supplier in suppliers) {
                // Calling a supplier yields a value that is cast to StringResource. The cast
                // throws if the supplier returns anything else.
                val resource = supplier() as StringResource
                // The failure message names the resource key and the locale that produced blank
                // text.
                assertTrue("${resource.key} in $locale", getString(resource).isNotBlank())
            }
        }
    }
}
