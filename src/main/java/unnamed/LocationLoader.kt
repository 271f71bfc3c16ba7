/*
 * Loads a place's front texture, plus its back texture when it has one, into the shared asset
 * manager, and later unloads the same pair.
 */
package unnamed

import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.graphics.Texture

class LocationLoader {

    fun loadAssets(location: Location) {
        val descriptor = AssetDescriptor(location.path, Texture::class.java, null)
        Assets.manager.load(descriptor)
        val asset = LoadedAsset(Assets.manager, descriptor)
        // The back layer is skipped when backPath is empty or equals skippedBackPath.
        if(location.backPath != "" && location.backPath != PlayerData.AssetPaths.skippedBackPath ) {
            val backDescriptor = AssetDescriptor(location.backPath, Texture::class.java, null)
            Assets.manager.load(backDescriptor)
            val b = LoadedAsset(Assets.manager, backDescriptor)
        }
        // Blocks until every queued asset, not only these, has finished loading.
        Assets.manager.finishLoading()

    }

    fun unloadAssets(location: Location) {
        AssetLoader.unload(Assets.manager, location.path)
        if(location.backPath != "" && location.backPath != PlayerData.AssetPaths.skippedBackPath ) {
            AssetLoader.unload(Assets.manager, location.backPath)
        }
    }

}
