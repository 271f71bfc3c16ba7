/*
 * Builds the form once in init, three fields to a row. Edits post VALIDATE, and pick buttons post
 * their MusicAction. onAction routes both to SongCreationController. bindScreens links the
 * controller to this screen, MusicScreen and ChoreoScreen. Each show pushes the controller, and
 * back always returns to MusicScreen.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table

/**
 * The song creation form: name, hook and genre, the producer, lyricist, choreographer and
 * promotion picked in ChoreoScreen, the live cost and the create button. SongCreationController
 * runs it.
 */
object SongCreationScreen : MenuScreen() {
    private val table = Table()

    init {
        val root = rootTable()
        root.top().pad(30f)
        root.add(hqButton(Speaker.back.text) { onBack() }).left().row()
        root.add(FormFields.caption(MusicText.newSong.text, 0.6f)).left().row()
        root.add(table).grow()
        // The defaults pad every cell and fill its width. row() after every third field starts the
        // next line.
        table.top().defaults().pad(10f).growX()
        // Editing the name, hook or genre sends VALIDATE with this screen, which leads to
        // updateSummary.
        table.add(FormFields.textField(MusicText.songName.text, SongCreationRef.songName, this, MusicAction.VALIDATE))
        table.add(FormFields.textField(MusicText.hook.text, SongCreationRef.hook, this, MusicAction.VALIDATE))
        // This order is the order of the genre select's options.
        val genres = listOf(Speaker.popGenre.text, Speaker.balladGenre.text, Speaker.hipHopGenre.text)
        table.add(FormFields.selectField(MusicText.genre.text, SongCreationRef.genre, this, MusicAction.VALIDATE, genres)).row()
        // onAction maps these buttons to showRole indexes 0 producer, 1 lyricist and 2
        // choreographer. Promotion gets its own call.
        table.add(FormFields.buttonField(Speaker.producer.text, SongCreationRef.producer, MusicAction.PICK_PRODUCER))
        table.add(FormFields.buttonField(Speaker.lyricist.text, SongCreationRef.lyricist, MusicAction.PICK_LYRICIST))
        table.add(FormFields.buttonField(Speaker.choreo.text, SongCreationRef.choreographer, MusicAction.PICK_CHOREOGRAPHER)).row()
        table.add(FormFields.buttonField(Speaker.advertising.text, SongCreationRef.advertisement, MusicAction.PICK_PROMOTION))
        table.add(FormFields.valueField(Speaker.cost.text, SongCreationRef.cost))
        val create = FormFields.button(MusicText.createSong.text) { SongCreationController.createSong() }
        // Named so the button can be found by SongCreationRef.createButton.
        create.name = SongCreationRef.createButton
        table.add(create).height(110f)
        // Runs last, after every field is in the table.
        SongCreationController.bindScreens(this, MusicScreen, ChoreoScreen, MainGame.instance.serviceLocator)
    }

    fun getTable() = table

    override fun onShow() {
        pushDialog(SongCreationController)
    }

    /**
     * Goes to MusicScreen whatever screen came before.
     */
    override fun onBack() {
        MainGame.instance.screen = MusicScreen
    }

    override fun onAction(action: UiAction, param: Any?) {
        // The base handling runs first. Actions without a branch below do nothing more.
        super.onAction(action, param)
        when (action) {
            // The selected option arrives in param and is passed on unchanged.
            MenuAction.SELECT_OPTION -> SongCreationController.selectItem(param)
            MusicAction.VALIDATE -> SongCreationController.updateSummary()
            MusicAction.PICK_PRODUCER -> SongCreationController.showRoleOptions(0)
            MusicAction.PICK_LYRICIST -> SongCreationController.showRoleOptions(1)
            MusicAction.PICK_CHOREOGRAPHER -> SongCreationController.showRoleOptions(2)
            MusicAction.PICK_PROMOTION -> SongCreationController.showAdvertisementOptions()
        }
    }
}
