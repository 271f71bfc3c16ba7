/*
 * Lets any text enum read its translation by using its constant's name as the bundle key, through
 * several equivalent extension spellings. Implementers supply only bundle; an enum already
 * provides name.
 */
package unnamed

import com.badlogic.gdx.utils.I18NBundle

/**
 * A text enum whose constants are keys of one I18NBundle. Every read spelling the callers use gives
 * the translated line of the constant's name.
 */
interface LocalizedText {
    val bundle: I18NBundle
    val name: String
}

val LocalizedText.text: String get() = bundle.get(name)
val LocalizedText.key: String get() = bundle.get(name)
val LocalizedText.str: String get() = bundle.get(name)
fun LocalizedText.text(): String = bundle.get(name)
fun LocalizedText.get(): String = bundle.get(name)
fun LocalizedText.localized(): String = bundle.get(name)
fun LocalizedText.value(): String = bundle.get(name)
fun LocalizedText.displayName(): String = bundle.get(name)
/**
 * The JVM name differs because the text property's getter already compiles to a method named
 * getText.
 */
@JvmName("getTextOf") fun LocalizedText.getText(): String = bundle.get(name)
@JvmName("getNameOf") fun LocalizedText.getName(): String = bundle.get(name)
/**
 * format fills the line's placeholders through the bundle's own formatting, so the bundle's locale
 * applies to numbers and dates.
 */
fun LocalizedText.format(vararg args: Any?): String = bundle.format(name, *args)
operator fun LocalizedText.plus(other: String): String = bundle.get(name) + other
