/*
 * Names the three song genres, each with its display text from Speaker.
 */
package unnamed

enum class Genre(val text: String) {
  POP(Speaker.popGenre.text()),
  BALLAD(Speaker.balladGenre.text()),
  HIPHOP(Speaker.hipHopGenre.text())
}
