/*
 * Checks the localized text enums. One test loads every LocalizedText enum among the compiled
 * classes and reads each constant's text; the other formats three keys with arguments. Setup
 * resets the headless backend and loads player settings once, before either test runs.
 */
package unnamed

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.io.File

class TextsTest {
    companion object {
        @JvmStatic
        @BeforeAll
        fun setUp() {
            Headless.reset()
            PlayerInfo.loadSettings()
        }
    }

    /** Reads every constant of every LocalizedText enum in the build, so a missing file or key fails. */
    @Test
    fun everyTextEnumKeyResolves() {
        // Finds the folder holding LocalizedText's compiled classes and goes into its unnamed
        // package folder.
        val dir = File(LocalizedText::class.java.protectionDomain.codeSource.location.toURI()).resolve("unnamed")
        val enums = dir.list()!!.filter { it.endsWith(".class") }
            .map { Class.forName("unnamed." + it.removeSuffix(".class"), false, javaClass.classLoader) }
            .filter { it.isEnum && LocalizedText::class.java.isAssignableFrom(it) }
        // Guards against a scan that finds too few enums and so passes without checking much.
        assertTrue(enums.size > 110, "only ${enums.size} text enums found")
        val missing = enums.flatMap { c ->
            val constants = runCatching { c.enumConstants.map { it as LocalizedText } }
                .getOrElse { return@flatMap listOf("${c.simpleName}: $it") }
            // Each constant whose text throws is listed as Class.CONSTANT.
            constants.filter { runCatching { it.text }.isFailure }.map { "${c.simpleName}.${it.name}" }
        }
        assertEquals(emptyList<String>(), missing)
    }

    @Test
    fun formatKeysPutTheirArguments() {
        assertEquals("Minji Kim", Speaker.nameDisplay.format("Minji", "Kim"))
        assertEquals("Minji's VOC: 12", EventText.genericStatPrompt.format("Minji", "VOC", "12"))
        // Arguments fill in order, company first and then the CEO's name.
        assertEquals("So this is Acme, led by CEO Lee. Is that right?", IntroQuestText.text8.format("Acme", "Lee"))
    }
}
