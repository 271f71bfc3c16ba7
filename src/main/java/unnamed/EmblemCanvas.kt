/*
 * Provides a 482 by 482 drawing surface for a group's emblem, built from two pixmaps, each
 * mirrored into a texture: the primary holds the committed picture and the secondary holds a live
 * preview of a straight stroke. A drag listener sends touch points either to freehand stamping on
 * the primary or, when active is set, to a line that is previewed during the drag and committed to
 * the primary on release. setGroup loads the group's saved PNG, and saveEmblem writes the primary
 * back to that file and reloads it. initialize must run before anything that touches the pixmaps,
 * and release disposes them.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.PixmapIO
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.DragListener
import com.zenlerio.idolGroups.data.GroupDto

class EmblemCanvas : Actor() {

    private lateinit var pixmap: Pixmap
    private lateinit var pixmapTex: Texture

    private lateinit var secondaryPixmap: Pixmap
    private lateinit var secondaryPixmapTex: Texture

    /**
     * Brush half-size in pixels: a square stamp is 2 * radius wide and a line stroke is 2 * radius
     * thick. initialize sets it to 20.
     */
    private var radius: Float = 0.toFloat()

    private lateinit var lastPos: Vector2

    private lateinit var currentPos: Vector2

    private lateinit var dirVector: Vector2   //向量
    private lateinit var dummyVector: Vector2  //模拟向量

    private var squareBrush: Boolean = false

    private var erasing: Boolean = false

    private var drawing: Boolean = false

    private var active: Boolean = false

    /**
     * Line-mode state: recStart is where the press began, recEnd is the latest drag point, and
     * recDummy is the unit vector perpendicular to the stroke.
     */
    private lateinit var recStart: Vector2
    private lateinit var recEnd: Vector2
    private lateinit var recDummy: Vector2

    /**
     * Corners of the last line quad in pixmap coordinates: 1 and 2 flank the start, and 3 and 4
     * flank the end.
     */
    private var x1: Int = 0
    private var x2: Int = 0
    private var x3: Int = 0
    private var x4: Int = 0

    private var y1: Int = 0
    private var y2: Int = 0
    private var y3: Int = 0
    private var y4: Int = 0

    private var group = GroupDto()

    fun getPixmap() = pixmap

    fun getPixmapTex() = pixmapTex

    fun getSecondaryPixmap() = secondaryPixmap

    fun getSecondaryPixmapTex() = secondaryPixmapTex

    /**
     * initialize must run first, because pixmap and pixmapTex are disposed here. Unloading
     * first makes the asset manager read the file again instead of returning a cached copy of a
     * file just rewritten.
     */
    fun setGroup(value: GroupDto) {
        group = value
        val emblemFile = Gdx.files.local("groupEmblems/${group.uuid}")
        pixmap.dispose()
        if (emblemFile.exists()) {
            AssetLoader.unload(Assets.manager, emblemFile.path())
            val assetManager = Assets.manager
            val descriptor = AssetDescriptor(emblemFile.path(), Pixmap::class.java, null)
            assetManager.load(descriptor)
            val assetHandle = LoadedAsset(assetManager, descriptor)
            Assets.manager.finishLoading()
            val loadedPixmap = Assets.manager.get<Pixmap>(emblemFile.path())
            // The loaded image is copied onto a fresh 482 by 482 pixmap at the origin, so the
            // canvas keeps its size whatever the size of the file.
            pixmap = Pixmap(482, 482, Pixmap.Format.RGBA8888)
            pixmap!!.drawPixmap(loadedPixmap, 0, 0)
        } else {
            pixmap = Pixmap(482, 482, Pixmap.Format.RGBA8888)
        }
        // Blending None makes later fills replace pixels instead of mixing with them, which the
        // eraser's fully transparent color needs in order to clear pixels.
        pixmap.blending = Pixmap.Blending.None
        pixmapTex.dispose()
        pixmapTex = Texture(pixmap)
    }

    fun setActive(value: Boolean) {
        active = value
    }

    fun isActive() = active

    fun setX1(value: Int) {
        x1 = value
    }

    fun getX1() = x1

    fun setX2(value: Int) {
        x2 = value
    }

    fun getX2() = x2

    fun setX3(value: Int) {
        x3 = value
    }

    fun getX3() = x3

    fun setX4(value: Int) {
        x4 = value
    }

    fun getX4() = x4

    fun setY1(value: Int) {
        y1 = value
    }

    fun getY1() = y1

    fun setY2(value: Int) {
        y2 = value
    }

    fun getY2() = y2

    fun setY3(value: Int) {
        y3 = value
    }

    fun getY3() = y3

    fun setY4(value: Int) {
        y4 = value
    }

    fun getY4() = y4

    fun initialize() {
        name = ActorNames.emblemCanvas.name

        width = 482.0f
        height = 482.0f

        // The actor's color is the brush color that touchDown hands to both pixmaps when not
        // erasing.
        color = ColorPalette.instance.black

        pixmap = Pixmap(482, 482, Pixmap.Format.RGBA8888)
        pixmap!!.blending = Pixmap.Blending.None
        secondaryPixmap = Pixmap(482, 482, Pixmap.Format.RGBA8888)
        pixmap.blending = Pixmap.Blending.None

        pixmapTex = Texture(pixmap)
        secondaryPixmapTex = Texture(secondaryPixmap)

        radius = 20f
        lastPos = Vector2(-1f, -1f)
        currentPos = Vector2(-1f, -1f)
        dirVector = Vector2(-1f, -1f)
        dummyVector = Vector2(-1f, -1f)

        squareBrush = true

        recStart = Vector2(0f, 0f)
        recEnd = Vector2(0f, 0f)
        recDummy = Vector2(0f, 0f)

        clearListeners()
        addListener(object : DragListener() {
            // In line mode this commits the stroke to the primary using the perpendicular left by
            // the last drag, then resets the endpoints and empties the preview.
            override fun touchUp(event: InputEvent?, x: Float, y: Float, pointer: Int, button: Int) {
                drawing = false
                if (active) {
                    x1 = (recStart.x + recDummy.x * radius).toInt()
                    y1 = (height - (recStart.y + recDummy.y * radius)).toInt()

                    x2 = (recStart.x - recDummy.x * radius).toInt()
                    y2 = (height - (recStart.y - recDummy.y * radius)).toInt()

                    x3 = (recEnd.x + recDummy.x * radius).toInt()
                    y3 = (height - (recEnd.y + recDummy.y * radius)).toInt()

                    x4 = (recEnd.x - recDummy.x * radius).toInt()
                    y4 = (height - (recEnd.y - recDummy.y * radius)).toInt()

                    pixmap.fillTriangle(x1, y1, x2, y2, x3, y3)
                    pixmap.fillTriangle(x3, y3, x4, y4, x2, y2)

                    pixmapTex.draw(pixmap, 0, 0)

                    recStart.set(0.0f, 0.0f)
                    recEnd.set(0.0f, 0.0f)
                    recreateSecondaryPixmap()
                }
            }

            override fun touchDragged(event: InputEvent?, x: Float, y: Float, pointer: Int) {
                if (active) {
                    recEnd.set(x, y)

                    // Recreating the secondary pixmap wipes the previous preview, so only the
                    // current line shows.
                    recreateSecondaryPixmap()

                    // The preview uses translucent gray instead of the transparent erase color, so
                    // an erase stroke stays visible before release.
                    if (erasing) {
                        secondaryPixmap.setColor(0.3f, 0.3f, 0.3f, 0.3f)
                    } else {
                        secondaryPixmap.setColor(color)
                    }

                    recDummy.set(recEnd.x - recStart.x, recEnd.y - recStart.y)
                    // rotate90(0) turns the stroke direction a quarter turn counterclockwise, and
                    // nor makes it unit length. Example: start (100,100), end (200,100) and radius
                    // 20 give recDummy (0,1) and corners (100,362), (100,402), (200,362) and
                    // (200,402), a 100 by 40 band, since y is flipped as 482 - y.
                    recDummy = recDummy.rotate90(0).nor()

                    x1 = (recStart.x + recDummy.x * radius).toInt()
                    y1 = (height - (recStart.y + recDummy.y * radius)).toInt()
                    x2 = (recStart.x - recDummy.x * radius).toInt()
                    y2 = (height - (recStart.y - recDummy.y * radius)).toInt()
                    x3 = (recEnd.x + recDummy.x * radius).toInt()
                    y3 = (height - (recEnd.y + recDummy.y * radius)).toInt()
                    x4 = (recEnd.x - recDummy.x * radius).toInt()
                    y4 = (height - (recEnd.y - recDummy.y * radius)).toInt()

                    secondaryPixmap.fillTriangle(x1, y1, x2, y2, x3, y3)
                    secondaryPixmap.fillTriangle(x3, y3, x4, y4, x2, y2)

                    secondaryPixmapTex.draw(secondaryPixmap, 0, 0)
                } else {
                    // Freehand mode: the previous point becomes lastPos and the new point becomes
                    // currentPos.
                    lastPos.set(currentPos.x, currentPos.y)

                    currentPos.set(x, y)

                    dummyVector.set(currentPos)
                    dirVector.set(dummyVector.sub(lastPos).nor())


                    dummyVector.set(lastPos.x, lastPos.y)

                    // Fills the gap between two drag events: each pass moves dummyVector 1% of the
                    // remaining distance toward currentPos and stamps the brush, stopping within 1
                    // pixel. A 100-pixel gap takes about 460 stamps, since 0.99 must be raised to
                    // about 459 to fall below 0.01.
                    if (drawing) {
                        while (dummyVector.dst(currentPos) > 1) {
                            dummyVector.lerp(currentPos, 0.01.toFloat())
                            if (squareBrush) {
                                // The pixmap's origin is top left and the actor's is bottom left,
                                // so the row is height - y; the square is offset by radius so that
                                // it is centered on the point.
                                pixmap!!.fillRectangle((dummyVector.x - radius).toInt(), (height - dummyVector.y - radius).toInt(), radius.toInt() * 2, radius.toInt() * 2)
                            } else
                                pixmap!!.fillCircle(dummyVector.x.toInt(), (height - dummyVector.y).toInt(), radius.toInt())
                        }
                    }

                    // Keeps gap filling on for later drag events until touchUp clears it.
                    drawing = true

                    if (squareBrush) {
                        pixmap!!.fillRectangle((x - radius).toInt(), (height - y - radius).toInt(), radius.toInt() * 2, radius.toInt() * 2)
                    } else
                        pixmap!!.fillCircle(x.toInt(), (height - y).toInt(), radius.toInt())

                    // draw(pixmap, 0, 0) uploads the changed pixels into the existing texture so
                    // the next frame shows them.
                    pixmapTex.draw(pixmap, 0, 0)
                }
            }

            override fun touchDown(event: InputEvent?, x: Float, y: Float, pointer: Int, button: Int): Boolean {
                // The color is chosen on each press, so setBrush changes take effect from the next
                // touch. Erasing uses fully transparent black, which clears pixels under Blending
                // None.
                if (erasing) {
                    pixmap.setColor(0.0f, 0.0f, 0.0f, 0.0f)
                    secondaryPixmap.setColor(0.0f, 0.0f, 0.0f, 0.0f)
                } else {
                    pixmap.setColor(color)
                    secondaryPixmap.setColor(color)
                }
                if (active) {
                    recStart.set(x, y)
                    recEnd.set(x, y)
                } else {
                    if (squareBrush) {
                        pixmap!!.fillRectangle((x - radius).toInt(), (height - y - radius).toInt(), radius.toInt() * 2, radius.toInt() * 2)

                    } else
                        pixmap!!.fillCircle(x.toInt(), (height - y).toInt(), radius.toInt())


                    pixmapTex.draw(pixmap, 0, 0)

                    currentPos.set(x, y)
                    drawing = true
                }
                // Returning true claims the touch, so this listener receives the drag and release
                // that follow.
                return true
            }
        })
    }

    override fun act(delta: Float) {
        // Forces the size back to 482 by 482 every frame while keeping the position.
        setBounds(x, y, 482.0f, 482.0f)
    }

    override fun draw(batch: Batch, parentAlpha: Float) {
        // The preview is drawn over the committed picture.
        batch.draw(pixmapTex, x, y)
        batch.draw(secondaryPixmapTex, x, y)
    }

    fun setBrush(radius: Float, squareBrush: Boolean, erasing: Boolean) {
        this.radius = radius
        this.squareBrush = squareBrush
        this.erasing = erasing
    }

    fun resetPrimaryPixmap() {
        pixmap.dispose()
        pixmap = Pixmap(482, 482, Pixmap.Format.RGBA8888)
        pixmap.blending = Pixmap.Blending.None
        pixmapTex.dispose()
        pixmapTex = Texture(pixmap)
    }

    private fun recreateSecondaryPixmap() {
        secondaryPixmap.dispose()
        secondaryPixmap = Pixmap(482, 482, Pixmap.Format.RGBA8888)
        secondaryPixmap.blending = Pixmap.Blending.None
        secondaryPixmapTex.dispose()
        secondaryPixmapTex = Texture(secondaryPixmap)
    }

    /**
     * Writes the primary pixmap as a PNG to the group's file, then setGroup reloads it through the
     * asset manager. Any exception is printed and reported through NotificationService instead of
     * being thrown.
     */
    fun saveEmblem() {
        try {
            val emblemFile = Gdx.files.local("groupEmblems/${group.uuid}")
            PixmapIO.writePNG(emblemFile, pixmap)
            setGroup(group)
            NotificationService.show(Speaker.saveEmblemSuccess.text)
        } catch (e: Exception) {
            e.printStackTrace()
            NotificationService.show(Speaker.unableToSave.text)
        }
    }

    /**
     * Disposes all four native objects; only initialize makes the canvas usable again.
     */
    fun release() {
        pixmap.dispose()
        pixmapTex.dispose()
        secondaryPixmap.dispose()
        secondaryPixmapTex.dispose()
    }

}
