/*
 * Seven idol stats. Each keeps its Speaker label and reads that label's text on every displayName
 * access.
 */
package unnamed

/** The idol stats that events, quests and the roster rules read and change. */
enum class StatType(private val label: Speaker) {
    VOC(Speaker.voc), DNC(Speaker.dnc), RAP(Speaker.rap), CHM(Speaker.chm), POP(Speaker.pop),
    HAPPINESS(Speaker.happiness), ENERGY(Speaker.energy);

    val displayName: String get() = label.text
}
