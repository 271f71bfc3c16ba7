/*
 * Lists the character poses. SkeletonAssets builds one AnimationTrack per constant for each
 * skeleton and finds the animation by the constant's toString(). The companion maps a random pick
 * or an index onto the nine numbered dances.
 */
package unnamed

import kotlin.random.Random

enum class Expression(private val animationName: String) {
    STANDING("standing"),
    TIRED("tired"),
    VERY_TIRED("very_tired"),
    ANGRY("angry"),
    ANGRY_TALKING("angry_talking"),
    SAD("sad"),
    SAD_TALKING("sad_talking"),
    TALKING1("talking1"),
    TALKING2("talking2"),
    DANCE1("dance1"),
    DANCE2("dance2"),
    DANCE3("dance3"),
    DANCE4("dance4"),
    DANCE5("dance5"),
    DANCE6("dance6"),
    DANCE7("dance7"),
    DANCE8("dance8"),
    DANCE9("dance9"),
    DANCE_LOOP("dance_loop"),
    SINGING1("singing1"),
    EXERCISE1("exercise1"),
    WALKING("walking"),
    SHOCKED("shocked"),
    CHEER("cheer"),
    FALL("fall")
    ;

    companion object {
        fun pickRandomDance(): Expression {
            // nextInt(9) yields 0 to 8, so each of DANCE1 to DANCE9 has a one-in-nine chance, and
            // DANCE_LOOP is never picked.
            return when(Random.nextInt(9)) {
                0 -> DANCE1
                1 -> DANCE2
                2 -> DANCE3
                3 -> DANCE4
                4 -> DANCE5
                5 -> DANCE6
                6 -> DANCE7
                7 -> DANCE8
                else -> DANCE9
            }
        }

        /**
         * Any index outside 0 to 7 falls to DANCE9, including negatives, so danceForIndex(12) and
         * danceForIndex(-1) both give DANCE9.
         */
        fun danceForIndex(i:Int):Expression {
            return when(i) {
                0 -> DANCE1
                1 -> DANCE2
                2 -> DANCE3
                3 -> DANCE4
                4 -> DANCE5
                5 -> DANCE6
                6 -> DANCE7
                7 -> DANCE8
                else -> DANCE9
            }
        }
    }
}
