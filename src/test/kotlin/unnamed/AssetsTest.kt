/*
 * Loads every texture path the code names and confirms that the sound files exist. It also
 * resolves the skin's drawables and widget styles and drives both character skeletons through
 * every expression and outfit index. A missing or misnamed asset therefore fails here rather than
 * during play.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class AssetsTest {
    @BeforeEach
    fun setUp() {
        Headless.ui()
        Headless.reset()
    }

    @Test
    fun everyTexturePathLoadsAndEverySoundExists() {
        // The companion's constants and functions that name a .png file.
        val constants = AssetPaths::class.java.fields.filter { it.type == String::class.java }.map { it.get(null) }
        val companion = PlayerData.assetPaths
        val functions = companion.javaClass.declaredMethods
            .filter { it.parameterCount == 0 && it.returnType == String::class.java }.map { it.invoke(companion) }
        val paths = (constants + functions).filterIsInstance<String>().filter { it.endsWith(".png") }.toSet()
        // Guards the reflection itself: if it found nothing, the load loop below would pass
        // without checking anything.
        assertTrue(AssetPaths.HQ_BACKGROUND_1 in paths && AssetPaths.getStoryPath() in paths, paths.toString())
        for (path in paths) Assets.manager.load(path, Texture::class.java)
        // finishLoading blocks until the queue is done, so isLoaded can be checked straight after;
        // unloading then frees the textures for the next test.
        Assets.manager.finishLoading()
        for (path in paths) assertTrue(Assets.manager.isLoaded(path, Texture::class.java), path)
        for (path in paths) Assets.manager.unload(path)
        for (path in listOf(AudioManager.defaultTrack, AudioManager.questTrack, AudioManager.successSound)) {
            assertTrue(Gdx.files.internal(path).exists(), path)
        }
    }

    @Test
    fun everyDrawableAndStyleTheViewsNameResolvesInTheSkin() {
        val skin = Assets.skin
        for (entry in AssetPaths.entries) assertNotNull(skin.getDrawable(entry.path), entry.path)
        skin.getDrawable("buttonPatch")
        skin.getDrawable("fieldPatch")
        // Skin lookups throw when a named style is missing, so building each widget is itself the
        // assertion.
        Button(skin, "default")
        Button(skin, "inner")
        TextButton("", skin)
        TextField("", skin)
        SelectBox<String>(skin)
        ScrollPane(null, skin, "default")
        ProgressBar(0f, 1f, 1f, false, skin)
    }

    @Test
    fun bothSkeletonsHoldEveryLookAndEveryExpression() {
        SkeletonAssets.load()
        for (states in listOf(SkeletonAssets.maleAnimStates, SkeletonAssets.femaleAnimStates)) {
            for (expression in Expression.entries) assertNotNull(states[expression]?.animation, expression.name)
        }
        // Every index the catalogues and the quest looks give: hair, tops, bottoms and shoes 0..125,
        // faces 0..34, skin tones 0..5, face accessories 0..113.
        for (pool in listOf(Character.malePool, Character.femalePool)) {
            val character = pool.obtain()
            // Modulo keeps the smaller ranges in bounds: i = 125 gives face 125 % 35 = 20 and skin
            // tone 125 % 6 = 5.
            for (i in 0 until 126) character.setOutfit(i, i, i, i, i % 35, i % 6, i % FaceAccessory.entries.size)
            pool.free(character)
        }
    }
}
