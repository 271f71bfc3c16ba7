/*
 * Builds the single "new album" form screen and passes its user actions to
 * AlbumCreationController. The init block builds the layout once: a header, name and concept text
 * fields, a type selector, a vertically scrolling track list, and a bottom row with material and
 * item pickers, cost and a create button. The init block then adds the layout to the stage,
 * initializes the controller with this screen and its neighbouring screens, and pushes the
 * controller as a dialog. onAction forwards each action to the matching controller call, and
 * onShow re-syncs the song slots whenever the screen is shown again.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.zenlerio.idolGroups.music.song.SongDto

object AlbumEditScreen: MenuScreen() {
    val root: Table

    init {
        val table = Table(Assets.skin)
        // The header row and the form row both expand vertically and share the spare height.
        table.row().expandY()

        val header = Table(Assets.skin)
        val headerCell = table.add(header)
        header.align(Align.left)
        // The header spans four columns and the full screen width, so it does not set the width of
        // the columns below it.
        headerCell.colspan(4)
        headerCell.width(UiManager.screenWidth())
        headerCell.align(Align.left)
        headerCell.padLeft(25f)
        headerCell.padTop(50f)
        header.add(Label(Lang.newAlbum.text(), Assets.skin, "default")).align(Align.left)

        table.row().expandY()
        val fields = Table(Assets.skin)
        val fieldsCell = table.add(fields)
        fieldsCell.align(Align.top)
        fieldsCell.growX()
        fieldsCell.height(500f)
        fieldsCell.pad(25f)
        fields.align(Align.top)
        fields.row()
        // Every edit in the text fields raises VALIDATE, which refreshes the controller's summary.
        fields.add(FormFields.textField(Lang.albumName.text(), AlbumEditKeys.albumName(), this, AlbumAction.VALIDATE)).grow()
        fields.row()
        fields.add(FormFields.textField(Lang.concept.text(), AlbumEditKeys.concept(), this, AlbumAction.VALIDATE)).grow()
        fields.row()
        fields.add(FormFields.selectField(Lang.type.text(), AlbumEditKeys.type(), this, AlbumAction.CHANGE_TYPE)).grow()

        // Sits in the same row as the form fields, so the tracks appear to the right of them.
        val tracks = Table(Assets.skin)
        val tracksCell = table.add(tracks)
        tracksCell.pad(15f)
        tracksCell.align(Align.left)
        tracksCell.growX()

        val trackTitle = Table(Assets.skin)
        val trackTitleCell = tracks.add(trackTitle)
        trackTitleCell.width(UiManager.screenWidth()/2 - 100f)
        trackTitle.background("fieldPatch")
        trackTitle.color = ColorPalette.lavender
        val trackTitleLabel = Label(Lang.trackList.text(), Assets.skin, "default")
        trackTitle.add(trackTitleLabel)
        trackTitleLabel.setFontScale(.45f)
        tracks.row().padTop(25f)

        val trackBox = Table(Assets.skin)
        val trackBoxCell = tracks.add(trackBox)
        trackBoxCell.height(360f)
        trackBox.background("fieldPatch")
        trackBox.color = ColorPalette.lavender
        // The pane starts with no content. Its actor is set a few steps below, once trackTable
        // exists.
        val trackScroll = ScrollPane(null, Assets.skin, "default")
        val trackScrollCell = trackBox.add(trackScroll)
        // Horizontal scrolling is disabled and only vertical scrolling is allowed, so a long track
        // list grows downward inside the 360-high box.
        trackScroll.setScrollingDisabled(true, false)
        trackScrollCell.width(UiManager.screenWidth()/2 - 100f)
        trackScrollCell.growY()
        val trackTable = Table(Assets.skin)
        trackScroll.actor = trackTable
        // The name lets the track table be found by name in the stage tree.
        trackTable.name = AlbumEditKeys.trackList()
        trackTable.align(Align.top)

        // The bottom row spans two columns, under both the form and the track list.
        table.row().expandY().growX().colspan(2)

        val bottom = Table(Assets.skin)
        val bottomCell = table.add(bottom)
        bottom.align(Align.center)
        bottomCell.growX()
        bottom.row().pad(10f).growX().padLeft(25f)
        // Each picker button raises its own action. onAction maps these to the material picker or
        // to item slot 1 or 2.
        bottom.add(FormFields.buttonField(Lang.material.text(), AlbumEditKeys.material(), AlbumAction.OPEN_MATERIAL_SELECT)).growX()
        bottom.add(FormFields.buttonField(Lang.item1.text(), AlbumEditKeys.item1(), AlbumAction.OPEN_ITEM1_SELECT)).growX()
        bottom.add(FormFields.buttonField(Lang.item2.text(), AlbumEditKeys.item2(), AlbumAction.OPEN_ITEM2_SELECT)).growX()
        bottom.add(FormFields.valueField(Lang.cost.text(), AlbumEditKeys.cost())).growX()

        val createButton = Button(Assets.skin, "default")
        bottom.add(createButton).grow()
        createButton.name = AlbumEditKeys.createButton()
        val createInner = Button(Assets.skin, "inner")
        createButton.add(createInner).padBottom(15f)
        createInner.color = ColorPalette.violet
        val createLabel = Label(Lang.createAlbum.text(), Assets.skin, "default")
        val createCell = createInner.add(createLabel)
        createLabel.setFontScale(.5f)
        createLabel.setWrap(true)
        // Wrapping needs a fixed width, so the label and its cell are both held at 300 units.
        createLabel.width = 300f
        createCell.width(300f)
        createCell.height(125f)
        createLabel.setAlignment(Align.center)
        createCell.align(Align.center)
        createButton.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // The click goes through onAction like every other action, so CREATE_ALBUM is
                // handled in one place.
                AlbumEditScreen.onAction(AlbumAction.CREATE_ALBUM)
            }
        })

        root = table
        root.setFillParent(true)
        root.align(Align.topLeft)
        stage.addActor(root)
        // The controller is initialized with this screen, the music and choreography screens and
        // the service locator. This happens before the controller is pushed as a dialog, so it
        // already holds these references when it appears.
        AlbumCreationController.initialize(this, MusicScreen, ChoreoScreen, MainGame.instance.serviceLocator)
        pushDialog(AlbumCreationController)
    }

    override fun onAction(action: UiAction, argument: Any?) {
        // The base MenuScreen handling runs first for every action. The branches below then add
        // the album-specific handling, comparing actions by identity.
        super.onAction(action, argument)
        if (action === MenuAction.SELECT_OPTION) {
            // A selection that carries no value is ignored.
            if (argument != null)
                AlbumCreationController.selectItem(argument)
        }
        else if (action === AlbumAction.ADD_SONG) {
            // Switches to the music screen and opens its unreleased-songs prompt there. That
            // screen's previous screen is then set to this one, so choosing a song can lead back
            // to this editor.
            MainGame.instance.setScreen(MusicScreen)
            openPrompt(MusicScreen.stage, ActorNames.unreleasedSongs(), Lang.unreleasedSongs.text())
            MusicScreen.setPrevScreen(this)
        }
        else if (action === MenuAction.SELECT_SONG) {
            // Only a SongDto argument is accepted. Any other value is ignored.
            if (argument is SongDto) {
                AlbumCreationController.addSong(argument)
            }
        }
        else if (action === AlbumAction.CHANGE_TYPE) {
            // The new type is not passed on. The controller is only told to react once a value is
            // present.
            if (argument != null)
                AlbumCreationController.onAlbumTypeChanged()
        }
        else if (action === AlbumAction.MOVE_SONG_UP) {
            // The slot is turned into its song, so the controller works on songs rather than on
            // slot widgets.
            if (argument is SongSlot) {
                AlbumCreationController.moveSongUp(argument.getSong())
            }
        }
        else if (action === AlbumAction.MOVE_SONG_DOWN) {
            if (argument is SongSlot) {
                AlbumCreationController.moveSongDown(argument.getSong())
            }
        }
        else if (action === AlbumAction.REMOVE_SONG) {
            if (argument is SongSlot) {
                AlbumCreationController.removeSong(argument.getSong())
            }
        }
        else if (action === AlbumAction.OPEN_MATERIAL_SELECT) {
            AlbumCreationController.showMaterialOptions()
        }
        else if (action === AlbumAction.OPEN_ITEM1_SELECT) {
            // The number picks which of the two item slots the picker fills.
            AlbumCreationController.openItemPicker(1)
        }
        else if (action === AlbumAction.OPEN_ITEM2_SELECT) {
            AlbumCreationController.openItemPicker(2)
        }
        else if (action === AlbumAction.CREATE_ALBUM) {
            AlbumCreationController.submitAlbum()
        }
        else if (action === AlbumAction.VALIDATE) {
            AlbumCreationController.refreshSummary()
        }
    }

    override fun onShow() {
        // Stops the refresh from running once the screen has been disposed.
        if (isDisposed) return
        // The music page clears the form before it opens the editor, so a return from a picker
        // keeps the picks made so far.
        AlbumCreationController.refreshSongSlots()
    }

}
