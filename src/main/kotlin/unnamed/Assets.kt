/*
 * Holds the AssetManager and Skin that load() creates, builds the enlarged fonts the skin's text
 * uses, and loads textures on demand. manager and skin are lateinit, so texture() or any read of
 * the skin before load throws. AssetLoader and LoadedAsset are small helpers over a manager passed
 * in.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.scenes.scene2d.ui.Skin

/**
 * The asset manager and the one Skin every view draws with. load runs at start-up, before any
 * screen is built.
 */
object Assets {
    const val skinAtlasPath = "ui/uiskin.atlas"
    const val skinPath = "ui/uiskin.json"

    lateinit var manager: AssetManager
        private set

    lateinit var skin: Skin
        private set

    fun load() {
        manager = AssetManager()
        skin = Skin(TextureAtlas(Gdx.files.internal(skinAtlasPath)))
        // The fonts are added before skin.load reads the JSON, so styles in the file can refer to
        // "default-font" and "field-font" by name.
        skin.add("default-font", enlargedFont())
        // Text fields, select boxes and lists draw their text at the size of the labels beside them.
        skin.add("field-font", enlargedFont().apply { data.setScale(0.4f) })
        skin.load(Gdx.files.internal(skinPath))
    }

    /**
     * The libGDX default font with its glyphs enlarged six times for the 1600x960 layout. The
     * enlarged size counts as scale 1, because labels set their font scale as an absolute value.
     */
    private fun enlargedFont(): BitmapFont {
        val font = BitmapFont()
        // setScale(6) followed by resetting scaleX and scaleY to 1 leaves the line metrics six
        // times larger while the current scale reads 1. The glyph loop below enlarges each glyph
        // to match.
        font.data.setScale(6f)
        font.data.scaleX = 1f
        font.data.scaleY = 1f
        // Glyph pages and glyphs are null for characters the font lacks, hence the null-safe
        // calls.
        for (page in font.data.glyphs) page?.forEach { glyph ->
            glyph?.apply { width *= 6; height *= 6; xoffset *= 6; yoffset *= 6; xadvance *= 6 }
        }
        // Linear filtering smooths the glyph texture, which is drawn at six times its size.
        font.region.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
        return font
    }

    /** A texture by file path, loaded on first use. */
    fun texture(path: String): Texture {
        // finishLoadingAsset blocks until this one texture is loaded, so the first call for a path
        // stalls the caller. Later calls return the texture the manager already holds.
        if (!manager.isLoaded(path, Texture::class.java)) {
            manager.load(path, Texture::class.java)
            manager.finishLoadingAsset<Texture>(path)
        }
        return manager.get(path, Texture::class.java)
    }

    // Story backgrounds that the quests load by scene.
    fun gangnamScene() = AssetPaths.gangnamPath
    /**
     * hongdaeScene and sadScene return story backgrounds under backgrounds/, while gangnamScene
     * and taiwanScene return location backdrops under locations/.
     */
    fun hongdaeScene() = AssetPaths.hongdaeBackground()
    fun sadScene() = AssetPaths.sadBackground()
    fun taiwanScene() = AssetPaths.taipeiPath
}

/** Asset manager helpers: unloading a path only when it is loaded. */
object AssetLoader {
    fun unload(manager: AssetManager, path: String) {
        // Checking first means a path that was never loaded, or was already unloaded, is skipped
        // rather than passed to unload.
        if (manager.isLoaded(path)) manager.unload(path)
    }
}

/** A handle on an asset queued in a manager; get() is valid once the manager has loaded it. */
class LoadedAsset<T>(val manager: AssetManager, val descriptor: AssetDescriptor<T>) {
    fun get(): T = manager.get(descriptor)
}
