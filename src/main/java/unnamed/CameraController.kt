/*
 * Sets up fixed camera shots for a stage scene by writing a start position and zoom straight into
 * the camera and the shared target vectors. The caller passes in zoomTarget, currentZoom and
 * target, and they are changed in place, so any code holding them sees each preset. The x
 * component carries the zoom and y stays 1.
 */
package unnamed

import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3

class CameraController(
    private val camera: OrthographicCamera,
    private val zoomTarget: Vector2,
    private val currentZoom: Vector2,
    private val target: Vector3
) {
    // horizontal camera stops derived from the screen width around a 680 wide stage
    private var leftX = (UiManager.screenWidth() / 2) + ((UiManager.screenWidth() / 2) - 680) / 2 / 2
    private var rightX = (UiManager.screenWidth() / 2) + (680 + ((UiManager.screenWidth() / 2) - 680) / 2) / 2
    private var centerX = (UiManager.screenWidth() / 2) + (((UiManager.screenWidth() / 2) - 680) / 2 + 320) / 2
    private var lowY = (UiManager.screenHeight() /2) - 50
    private var highY = (UiManager.screenHeight() /2) + 100

    /**
     * Numbers outside 0 to 6 match no branch and leave everything unchanged.
     */
    fun applyPreset(preset:Int){
        when(preset){
            0-> reset()       //center solo
            1-> focusLeft()     //left cam
            2-> focusRight()    //right cam
            3-> focusCenter()   //center fixed
            4-> zoomOut()       //outer
            5-> focusTop()      //bird eye
            6-> focusBottom()   //top
        }
    }

    /**
     * Only sets the targets; the camera position and currentZoom stay as they were.
     */
    fun reset(){
        zoomTarget.set(1f, 1f)
        target.set(UiManager.screenWidth() / 2, UiManager.screenHeight() / 2, 0f)
    }

    fun focusLeft() {
        camera.position.set(leftX, lowY, 0f)
        zoomTarget.set(0.5f, 1f)
        currentZoom.set(0.5f, 1f)
        target.set(rightX, lowY, 0f)
    }

    fun focusRight(){
        camera.position.set(rightX, lowY, 0f)
        zoomTarget.set(0.5f, 1f)
        currentZoom.set(0.5f, 1f)
        target.set(leftX, lowY, 0f)
    }

    fun focusCenter(){
        camera.position.set(UiManager.screenWidth() / 2, UiManager.screenHeight() / 2, 0f)
        camera.zoom = 1f
        target.set(centerX, lowY, 0f)
        zoomTarget.set(0.5f, 1f)
        currentZoom.set(1f, 1f)
    }

    fun zoomOut(){
        camera.zoom = 0.5f
        camera.position.set(centerX, lowY, 0f)
        target.set(UiManager.screenWidth() / 2, UiManager.screenHeight() / 2, 0f)
        zoomTarget.set(1f, 1f)
        currentZoom.set(0.5f, 1f)
    }

    fun focusTop(){
        camera.position.set(centerX, highY, 0f)
        zoomTarget.set(0.5f, 1f)
        currentZoom.set(0.5f, 1f)
        target.set(centerX, lowY, 0f)
    }

    fun focusBottom(){
        camera.position.set(centerX, lowY, 0f)
        zoomTarget.set(0.5f, 1f)
        currentZoom.set(0.5f, 1f)
        target.set(centerX, highY, 0f)
    }

}
