/*
 * Holds one music-video draft in a singleton, and MvScreen shows and edits it. open resets the
 * draft for a group and switches to MvScreen. Each edit method changes the draft, then calls
 * MvScreen.refresh, which rebuilds the form and the preview from it. MvScreen sends form changes
 * back through readForm, and its refreshing flag keeps its own writes to the form from being read
 * back as edits. create validates the draft, charges for it, attaches the MvDto to the song and
 * saves the groups.
 */
package unnamed

import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.viewport.FitViewport
import com.zenlerio.idolGroups.data.GroupDto
import com.zenlerio.idolGroups.music.song.SongDto

/**
 * The music video being made for a song of a group: its director, art studio and editor, a
 * description and five shots (MVSequenceAction), each with a location, a camera preset, a dance
 * and the order and facing of the group's idols. create spends the staff's cost and stores the
 * MvDto with the song.
 */
object MVEditor {
    /**
     * open builds this many shots, and MvScreen has one button key per shot, so the two counts
     * must agree.
     */
    const val shotCount = 5
    /**
     * Sets the length of the dance list in the form, so a shot's dance is an index from 0 to
     * danceCount - 1.
     */
    const val danceCount = 9

    /**
     * Only open sets this, so reading it before the first open throws.
     */
    lateinit var group: GroupDto
        private set
    /**
     * Null when every song of the group already has a video; create then refuses to proceed.
     */
    var song: SongDto? = null
    var director = Director.BONG_JOON_HO
        private set
    var art = ArtStudio.HONG_X_KIM
        private set
    var editor = Editor.DEXTER_STUDIO
        private set
    var description = ""
    /**
     * One entry per shot: setShot replaces an entry, while swap and flip change its arrays in
     * place.
     */
    val shots = Array<MVSequenceAction>()
    /** The shot being edited. */
    var shot = 0
        private set

    /** The songs of the group that have no music video yet. */
    fun songs() = group.songDtos.filter { it.mvDto == null }

    fun open(group: GroupDto) {
        this.group = group
        // Picks the first song without a video, and puts the staff back to their defaults.
        song = songs().firstOrNull()
        director = Director.BONG_JOON_HO
        art = ArtStudio.HONG_X_KIM
        editor = Editor.DEXTER_STUDIO
        description = ""
        shots.clear()
        for (i in 0 until shotCount) {
            val flips = Array<Boolean>()
            // One false per member keeps flippedArray index-aligned with idolIds, and every shot
            // starts with all idols facing the same way.
            for (id in group.groupMembers) flips.add(false)
            shots.add(MVSequenceAction(idolIds = Array(group.groupMembers), flippedArray = flips))
        }
        shot = 0
        MainGame.instance.screen = MvScreen
    }

    fun selectShot(index: Int) {
        shot = index
        MvScreen.refresh()
    }

    /** Sets the edited shot's location, camera preset and dance. */
    fun setShot(background: Location, cameraMotion: Int, dance: Int) {
        // The edited shot is replaced by a copy with the new settings, and the copy keeps the idol
        // order and facing.
        shots[shot] = shots[shot].copy(background = background, cameraMotion = cameraMotion, dance = dance)
        MvScreen.refresh()
    }

    /** Swaps the idol at the position with the one on its left; the first idol stays. */
    fun moveLeft(position: Int) {
        if (position > 0) swap(position - 1, position)
    }

    /** Swaps the idol at the position with the one on its right; the last idol stays. */
    fun moveRight(position: Int) {
        if (position < shots[shot].idolIds.size - 1) swap(position, position + 1)
    }

    private fun swap(first: Int, second: Int) {
        // Both arrays swap together, so each idol keeps its own facing when it moves.
        shots[shot].idolIds.swap(first, second)
        shots[shot].flippedArray.swap(first, second)
        MvScreen.refresh()
    }

    /** Turns the idol at the position to face the other way. */
    fun flip(position: Int) {
        val flips = shots[shot].flippedArray
        // Toggles in place, so flipping the same position twice restores the original facing.
        flips[position] = !flips[position]
        MvScreen.refresh()
    }

    /**
     * Receives the option chosen in a staff picker. Other types leave the staff unchanged but
     * still refresh the screen.
     */
    fun selectItem(item: Any?) {
        when (item) {
            is Director -> director = item
            is ArtStudio -> art = item
            is Editor -> editor = item
        }
        MvScreen.refresh()
    }

    /**
     * The same sum is shown on the form and charged by create.
     */
    fun totalCost() = director.cost + art.cost + editor.cost

    /**
     * Checks the song, then the description, and spends the total cost. The video multiplies the
     * song's chart score by 1 plus the staff's skill in its genre over 600.
     */
    fun create(): MvDto? {
        val song = song
        // A song that gained a video after it was selected is refused as if none had been chosen.
        if (song == null || song.mvDto != null) {
            NotificationService.showError(MusicText.noSongChosen.text)
            return null
        }
        if (description.isEmpty()) {
            NotificationService.showError(MusicText.descriptionEmptyError.text)
            return null
        }
        // Spending comes after the other checks, so a refused payment leaves the song without a
        // video and stores nothing.
        if (!MoneyManager.spendMoney(totalCost())) return null
        val skill = GroupMusicService.skill(listOf(director, art, editor), song.genre)
        // Example: a skill of 300 gives a multiplier of 1.5, and a skill of 0 leaves it at 1.
        val mv = MvDto(song.uuid, group.uuid, description, director, art, editor, Array(shots),
            1f + skill / 600f, releaseDate = GameClock.getGameDate().time)
        // Attaching the video drops the song from songs(), so it cannot get a second one.
        // GroupsService.save persists this.
        song.mvDto = mv
        GroupsService.save()
        NotificationService.showInfo(MusicText.mvCreated.format(song.songName))
        // Leaves the editor for the group's music screen once the video exists.
        MusicScreen.open(group)
        return mv
    }
}

/**
 * The MV editor's screen, its actors named by JsonKeys: the form on the left, and on the right a
 * preview of the edited shot whose camera runs the shot's CameraController preset.
 */
object MvScreen : MenuScreen() {
    private val form = Table()
    private val lineUp = Table()
    /**
     * Holds the cards on show, which are returned to IdolCard's pool before each rebuild.
     */
    private val idolCards = Array<IdolCard>()
    private val staffCards = Array<EmployeeCard>()
    /**
     * Camera labels in preset order, so the selected index is the shot's cameraMotion.
     */
    private val cameras = listOf(
        MusicText.camera0, MusicText.camera1, MusicText.camera2, MusicText.camera3,
        MusicText.camera4, MusicText.camera5, MusicText.camera6
    ).map { it.text }
    private val shotKeys = listOf(JsonKeys.seq0Key, JsonKeys.seq1Key, JsonKeys.seq2Key, JsonKeys.seq3Key, JsonKeys.seq4Key)
    /**
     * True while refresh writes into the form. It stops the change events those writes fire from
     * calling readForm and looping back into setShot.
     */
    private var refreshing = false

    private val previewCamera = OrthographicCamera()
    private val preview = Stage(FitViewport(UiManager.width, UiManager.height, previewCamera))
    private val backdrop = Image()
    private val zoomTarget = Vector2(1f, 1f)
    private val currentZoom = Vector2(1f, 1f)
    private val cameraTarget = Vector3()
    private val cameraController = CameraController(previewCamera, zoomTarget, currentZoom, cameraTarget)
    /**
     * Holds the preset shown last, as shot index times 10 plus the camera value. A value of -1
     * makes the next showShot restart the camera.
     */
    private var shownPreset = -1

    init {
        val root = rootTable()
        root.top().left().pad(10f)
        root.add(form).width(UiManager.width / 2 - 40f).top()
        // The idol-order text sits below the preview, three quarters of the way down the screen.
        root.add(FormFields.infoField("", JsonKeys.idolPosKey).apply { setWrap(true) })
            .width(UiManager.width / 2 - 80f).padLeft(40f).padTop(UiManager.height * 3 / 4).top()
        form.defaults().growX().pad(5f)
        val header = Table()
        header.add(FormFields.caption(MusicText.musicVideo.text, 0.55f)).left().expandX()
        header.add(FormFields.button(Speaker.back.text) { onBack() }).height(70f)
        form.add(header).colspan(3).row()
        // Starts empty because refresh fills in the song list for the open group.
        form.add(FormFields.selectField(MusicText.song.text, JsonKeys.songKey, this, MusicAction.CHANGE_SHOT, listOf()))
        form.add(FormFields.textField(MusicText.description.text, JsonKeys.descriptionKey, this, MusicAction.CHANGE_SHOT)).colspan(2).row()
        form.add(FormFields.buttonField(MusicText.director.text, JsonKeys.directorKey, MusicAction.PICK_DIRECTOR))
        form.add(FormFields.buttonField(MusicText.artStudio.text, JsonKeys.artKey, MusicAction.PICK_ART))
        form.add(FormFields.buttonField(MusicText.editor.text, JsonKeys.editorKey, MusicAction.PICK_EDITOR)).row()
        val shotButtons = Table()
        for ((i, key) in shotKeys.withIndex())
            shotButtons.add(FormFields.button(MusicText.shot.format(i + 1)) { MVEditor.selectShot(i) }.apply { name = key })
                .height(60f).growX().pad(3f)
        form.add(shotButtons).colspan(3).row()
        form.add(FormFields.selectField(MusicText.location.text, JsonKeys.locationKey, this, MusicAction.CHANGE_SHOT,
            Location.values().map { it.getTitle() }))
        form.add(FormFields.selectField(MusicText.camera.text, JsonKeys.cameraKey, this, MusicAction.CHANGE_SHOT, cameras))
        form.add(FormFields.selectField(MusicText.dance.text, JsonKeys.danceKey, this, MusicAction.CHANGE_SHOT,
            (1..MVEditor.danceCount).map { MusicText.danceMove.format(it) })).row()
        lineUp.name = JsonKeys.idolViewTableKey
        val lineUpScroll = ScrollPane(null, Assets.skin, "default")
        lineUpScroll.actor = lineUp
        // A preferred width of 0 lets the scroll pane take the form's width, instead of widening
        // the form to fit the line-up.
        form.add(lineUpScroll).colspan(3).prefWidth(0f).height(320f).row()
        val costContainer = Table()
        costContainer.name = JsonKeys.costContainerKey
        costContainer.add(FormFields.valueField(Speaker.cost.text, JsonKeys.totalCostKey)).growX()
        form.add(costContainer)
        val createContainer = Table()
        createContainer.name = JsonKeys.createButtonContainerKey
        val create = FormFields.button(MusicText.createMv.text) { MVEditor.create() }
        create.name = JsonKeys.createButtonKey
        createContainer.add(create).grow()
        form.add(createContainer).colspan(2).height(70f)
        preview.addActor(backdrop)
        backdrop.setSize(UiManager.width, UiManager.height)
    }

    private fun select(key: String) = form.findActor<SelectBox<String>>(key)

    /** Shows the editor's state: the songs, staff, cost, the edited shot and its line-up. */
    fun refresh() {
        refreshing = true
        val songs = MVEditor.songs()
        select(JsonKeys.songKey).setItems(*songs.map { it.songName }.toTypedArray())
        // Setting the items and the selection fires change events, which onAction ignores while
        // refreshing is true.
        MVEditor.song?.let { select(JsonKeys.songKey).selected = it.songName }
        form.findActor<TextField>(JsonKeys.descriptionKey).text = MVEditor.description
        form.setLabelText(JsonKeys.directorKey, MVEditor.director.text)
        form.setLabelText(JsonKeys.artKey, MVEditor.art.text)
        form.setLabelText(JsonKeys.editorKey, MVEditor.editor.text)
        form.setLabelText(JsonKeys.totalCostKey, "%,d".format(MVEditor.totalCost()))
        val shot = MVEditor.shots[MVEditor.shot]
        for ((i, key) in shotKeys.withIndex())
            // Tints the edited shot's button, so the highlight moves whenever selectShot changes
            // the shot.
            form.findActor<Actor>(key).color = if (i == MVEditor.shot) ColorPalette.paleYellow else ColorPalette.white
        select(JsonKeys.locationKey).selectedIndex = shot.background.ordinal
        select(JsonKeys.cameraKey).selectedIndex = shot.cameraMotion
        select(JsonKeys.danceKey).selectedIndex = shot.dance
        // The flag is cleared before the line-up is rebuilt, because that part sets no form
        // fields.
        refreshing = false

        lineUp.clear()
        // Cards from the previous refresh go back to the pool before new ones are obtained, so
        // cards are reused.
        IdolCard.pool.freeAll(idolCards)
        idolCards.clear()
        val facing = StringBuilder()
        for (i in 0 until shot.idolIds.size) {
            // Ids with no loaded idol are skipped, but each card still gets the shot position i,
            // so moveLeft, moveRight and flip address the right entry.
            val idol = IdolManager.idolDtos[shot.idolIds[i]] ?: continue
            val card = IdolCard.pool.obtain()
            card.setIdol(idol, i)
            idolCards.add(card)
            lineUp.add(card.getRoot()).width(175f).padLeft(45f).padRight(45f)
            // Example: A facing right followed by a flipped B reads "A >   < B   ".
            facing.append(if (shot.flippedArray[i]) "< " else "").append(idol.name).append(if (shot.flippedArray[i]) "   " else " >   ")
        }
        rootTable().setLabelText(JsonKeys.idolPosKey, facing.toString())
        showShot(shot)
    }

    /** Puts the shot's location behind the preview and starts its camera preset. */
    private fun showShot(shot: MVSequenceAction) {
        backdrop.drawable = TextureRegionDrawable(Assets.texture(shot.background.path))
        // Example: shot 2 with camera 3 gives 23, so switching shots restarts the camera even when
        // the preset is the same. The seven camera values keep the ones digit unique.
        val preset = MVEditor.shot * 10 + shot.cameraMotion
        // An unchanged shot and preset leave the running camera motion alone, so edits to other
        // fields do not restart it.
        if (preset == shownPreset) return
        shownPreset = preset
        cameraController.reset()
        // Jumps straight to the reset target, so the preset starts from rest instead of easing in
        // from the old position.
        previewCamera.position.set(cameraTarget)
        cameraController.applyPreset(shot.cameraMotion)
    }

    override fun onShow() {
        // Forces showShot to restart the camera each time the screen opens.
        shownPreset = -1
        refresh()
    }

    override fun onBack() {
        MusicScreen.open(MVEditor.group)
    }

    override fun onAction(action: UiAction, param: Any?) {
        super.onAction(action, param)
        when (action) {
            MenuAction.SELECT_OPTION -> MVEditor.selectItem(param)
            MusicAction.PICK_DIRECTOR -> showStaff(MusicText.director.text, Director.values().asList(), staffCards, screen = this)
            MusicAction.PICK_ART -> showStaff(MusicText.artStudio.text, ArtStudio.values().asList(), staffCards, screen = this)
            MusicAction.PICK_EDITOR -> showStaff(MusicText.editor.text, Editor.values().asList(), staffCards, screen = this)
            MusicAction.CHANGE_SHOT -> if (!refreshing) readForm()
        }
    }

    /** Takes the song, the description and the edited shot's settings from the form. */
    private fun readForm() {
        val name = select(JsonKeys.songKey).selected
        // A name with no matching song leaves song null, which create then reports.
        MVEditor.song = MVEditor.songs().firstOrNull { it.songName == name }
        MVEditor.description = form.getInput(JsonKeys.descriptionKey)
        val shot = MVEditor.shots[MVEditor.shot]
        val location = Location.values()[select(JsonKeys.locationKey).selectedIndex]
        val camera = select(JsonKeys.cameraKey).selectedIndex
        val dance = select(JsonKeys.danceKey).selectedIndex
        // setShot refreshes the whole screen, so it runs only when the shot has really changed.
        // Song and description edits are stored without a refresh.
        if (location != shot.background || camera != shot.cameraMotion || dance != shot.dance)
            MVEditor.setShot(location, camera, dance)
    }

    override fun render(delta: Float) {
        super.render(delta)
        // Each frame moves the camera and the zoom 5% of the remaining distance toward the targets
        // the preset set, which gives an eased motion.
        previewCamera.position.lerp(cameraTarget, 0.05f)
        currentZoom.lerp(zoomTarget, 0.05f)
        previewCamera.zoom = currentZoom.x
        val ui = stage.viewport
        // The preview fills the UI viewport's right half, from a quarter to three quarters of its
        // height, and follows it through letterboxing and resizes.
        preview.viewport.setScreenBounds(ui.screenX + ui.screenWidth / 2, ui.screenY + ui.screenHeight / 4,
            ui.screenWidth / 2, ui.screenHeight / 2)
        preview.viewport.apply()
        preview.act(delta)
        preview.draw()
    }
}
