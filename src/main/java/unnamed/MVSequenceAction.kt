/*
 * Holds one sequence step: a backdrop place, camera motion and dance numbers, idol ids and flip
 * flags, with the backdrop defaulting to STAGE.
 */
package unnamed

import com.badlogic.gdx.utils.Array

data class MVSequenceAction(
  val background: Location = Location.STAGE,
  val cameraMotion: Int = 0,
  val dance: Int = 0,
  val idolIds: Array<String> = Array(),
  val flippedArray: Array<Boolean> = Array()

)
