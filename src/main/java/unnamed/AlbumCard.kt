/*
 * Builds one tappable album card and fills it with the data of one AlbumDto. The constructor lays
 * out every widget once. setAlbum then writes the album's text, sales, award visibility and emblem
 * into that layout, finding most value labels by actor name. Cards are recycled through the
 * companion pool, and reset only detaches root, so every field must be rewritten on each setAlbum.
 * albumDto is lateinit, so setAlbum must run before a tap, updateEmblem or updateSales.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool
import com.zenlerio.idolGroups.music.album.AlbumDto
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Cards are taken from and returned to this pool, so one card object is reused for many albums.
 */
class AlbumCard() : Pool.Poolable {
    companion object {
        val pool: Pool<AlbumCard> = object : Pool<AlbumCard>() {
            override fun newObject(): AlbumCard = AlbumCard()
        }
    }

    /**
     * Set only by setAlbum. The click listener and the update methods read it, and they throw if
     * it has not been set yet.
     */
    lateinit var albumDto: AlbumDto
    lateinit var albumName: Label
    lateinit var albumRelease: Label
    lateinit var emblem: Table
    lateinit var awardTable: Table

    val root: Table

    init {
        // Sets the width shared by the body and the info columns. For example, a 1080-wide screen
        // gives 780 here.
        val cardWidth = UiManager.screenWidth() - 300f
        val table = Table(Assets.skin)

        val card = Button(Assets.skin, "default")
        table.add(card)
        card.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // Reads albumDto when the tap happens, not when the listener is built, so a
                // recycled card reports the album it currently shows.
                MusicScreen.onAction(AlbumAction.TAP_ALBUM, this@AlbumCard.albumDto)
            }
        })
        // The negative bottom pad pulls the next row up by 15 units, so the labels overlap the
        // body panel.
        card.row().padBottom(-15f)

        // The label text is only a placeholder until setAlbum replaces it.
        val nameLabel = Label("ephemeral taste", Assets.skin, "default")
        val nameCell = card.add(nameLabel)
        nameCell.width(UiManager.screenWidth() / 2 - 200f)
        nameLabel.setEllipsis(true)
        nameLabel.name = ActorNames.albumName()
        nameCell.align(Align.left)
        nameCell.expand()
        nameCell.padLeft(25f)
        nameLabel.setFontScale(.65f)
        albumName = nameLabel

        val releaseLabel = Label("preparing to release", Assets.skin, "default")
        val releaseCell = card.add(releaseLabel)
        releaseLabel.name = ActorNames.albumRelease()
        releaseCell.align(Align.right)
        releaseCell.expand()
        releaseCell.padRight(5f)
        releaseLabel.setFontScale(.45f)
        albumRelease = releaseLabel

        // The body spans both header columns, under the name and the release date.
        card.row().colspan(2)
        val body = Table(Assets.skin)
        val bodyCell = card.add(body)
        bodyCell.width(cardWidth)
        bodyCell.height(250f)
        body.align(Align.left)
        body.background("buttonPatch")
        body.color = ColorPalette.violet
        // Sends the body behind the other children of the card, so the labels drawn over its top
        // edge stay visible.
        body.toBack()
        body.row().padBottom(10f)

        val emblemTable = Table(Assets.skin)
        val emblemCell = body.add(emblemTable)
        emblemTable.name = ActorNames.emblem()
        emblemCell.width(175f)
        emblemCell.height(175f)
        emblemCell.padLeft(10f)
        emblemTable.background("fieldPatch")
        emblemTable.color = ColorPalette.white
        emblem = emblemTable

        val info = Table(Assets.skin)
        body.add(info)
        info.align(Align.left)
        info.padLeft(15f)
        info.row().padLeft(10f).padRight(10f)
        val infoCell = info.add(FormFields.infoField(Lang.concept.text(), ""))
        // One sixth of the card width. With cardWidth 780, each of the three info columns is 130
        // wide.
        val columnWidth = cardWidth * 1 / 6
        infoCell.width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField(Lang.type.text(), "")).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField(Lang.titleSong.text(), "")).width(columnWidth).height(45f).expandX()
        info.row()
        // The second argument names the value widget, so setAlbum can find it and overwrite the
        // placeholder text.
        info.add(FormFields.infoField("bad boy", ActorNames.concept())).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField("mini", ActorNames.type())).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField("heroica", ActorNames.titleSong())).width(columnWidth).height(45f).expandX()
        info.row().padTop(5f)
        info.add(FormFields.infoField(Lang.material.text(), "")).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField(Lang.item1.text(), "")).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField(Lang.item2.text(), "")).width(columnWidth).height(45f).expandX()
        info.row()
        info.add(FormFields.infoField("steel", ActorNames.material())).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField("postcard", ActorNames.item1())).width(columnWidth).height(45f).expandX()
        info.add(FormFields.infoField("postcard", ActorNames.item2())).width(columnWidth).height(45f).expandX()

        val salesTable = Table(Assets.skin)
        val salesCell = body.add(salesTable)
        salesCell.expandX()
        salesTable.padLeft(25f)
        salesTable.padRight(25f)
        salesCell.expandY()
        val salesTitle = Label(Lang.sales.text(), Assets.skin, "default")
        salesTable.add(salesTitle)
        salesTitle.color = ColorPalette.paleYellow
        salesTitle.setFontScale(.5f)
        salesTable.row()
        val salesLabel = Label("38k", Assets.skin, "default")
        salesTable.add(salesLabel)
        salesLabel.name = ActorNames.sales()
        salesLabel.color = ColorPalette.paleYellow
        salesLabel.setFontScale(.8f)

        // Award badge, hidden until the album has won the annual award
        val award = Table(Assets.skin)
        // The badge is added as a further cell in the body's row. The negative left pad moves it
        // 125 units back over the body's right side.
        val awardCell = card.add(award)
        awardCell.align(Align.top)
        awardCell.padLeft(-125f)
        awardCell.padTop(25f)
        // A zero alpha hides the badge but keeps its layout space, so showing it never moves the
        // other cells.
        award.color.a = 0f
        awardCell.width(50f)
        val trophy = Image(Assets.skin.getDrawable(PlayerData.AssetPaths.TROPHY_ICON.drawableName()))
        val trophyCell = award.add(trophy)
        trophyCell.width(50f)
        trophyCell.height(50f)
        award.row().padTop(-10f)
        val annualLabel = Label(Lang.annual.text(), Assets.skin, "default")
        award.add(annualLabel)
        annualLabel.setAlignment(Align.center)
        annualLabel.setFontScale(.2f)
        awardTable = award

        root = table
    }

    fun setAlbum(albumDto: AlbumDto) {
        this.albumDto = albumDto
        albumName.setText(albumDto.albumName)
        // releaseDate is read as epoch milliseconds and formatted with the localized date pattern
        // and the player's locale.
        albumRelease.setText(Lang.songReleased.format(SimpleDateFormat(Lang.date.text, PlayerInfo.locale).format(Date(albumDto.releaseDate))))

        root.findActor<Label>(ActorNames.concept()).setText(albumDto.concept)
        root.findActor<Label>(ActorNames.type()).setText(albumDto.type.getText())
        // Shows the first track as the title song, so the album must have at least one song.
        root.findActor<Label>(ActorNames.titleSong()).setText(albumDto.songs[0])

        root.findActor<Label>(ActorNames.material()).setText(albumDto.material.getTitle())
        root.findActor<Label>(ActorNames.item1()).setText(albumDto.item1.getTitle())
        root.findActor<Label>(ActorNames.item2()).setText(albumDto.item2.getTitle())
        root.findActor<Label>(ActorNames.sales()).setText(Money.format(albumDto.sales))

        // Both branches set alpha because a recycled card may still carry the badge state of the
        // previous album.
        if (albumDto.wonAnnual)
            awardTable.color.a = 1f
        else {
            awardTable.color.a = 0f
        }

        updateEmblem()
    }

    /**
     * This card owns the emblem texture. It is replaced on every updateEmblem call.
     */
    private var emblemTexture: Texture? = null

    /**
     * Shows the emblem saved for the album's group, or none while the group has no emblem file.
     */
    fun updateEmblem() {
        // The old texture is disposed before loading the new one, so repeated refreshes do not
        // keep stale textures in memory.
        emblemTexture?.dispose()
        // The emblem file is named by the group id alone, with no extension, under local storage.
        val emblemFile = Gdx.files.local("groupEmblems/${albumDto.groupId}")
        emblemTexture = if (emblemFile.exists()) Texture(emblemFile) else null
        emblem.apply {
            background = emblemTexture?.let { TextureRegionDrawable(it) }
        }
    }

    /**
     * Rewrites only the sales label from the current albumDto, without touching the rest of the
     * card.
     */
    fun updateSales() {
        root.findActor<Label>(ActorNames.sales()).apply {
            setText(Money.format(albumDto.sales))
        }
    }

    /**
     * Returning the card to the pool only detaches it from its parent. Texts and the emblem stay
     * until the next setAlbum.
     */
    override fun reset() {
        root.remove()
    }
}
