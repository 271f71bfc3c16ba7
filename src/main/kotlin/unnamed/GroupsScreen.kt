/*
 * Shows the player's groups and subunits as a list of buttons, fills a detail pane for the
 * selected one, and overlays a form that creates a new group or subunit. Every actor is built once
 * in init and later only refilled. showGroups rebuilds the list and calls select, and select
 * writes each label, bar and trophy tint through the actor names set in init. The form is a hidden
 * table on the stage: openForm fills it with the eligible idols, and createFromForm hands the
 * chosen ones to GroupsService, whose refresh hook points back at showGroups.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import com.zenlerio.idolGroups.data.GroupDto

/**
 * The groups screen: the list of groups and subunits, the selected one's details (actors named by
 * FandomKeys), and the form that forms a new group or subunit from chosen idols.
 */
object GroupsScreen : MenuScreen() {
    /**
     * Actor names of the form's two text fields; clearInput and getInput use them to find the
     * fields.
     */
    private const val nameField = "nameField"
    private const val fandomField = "fandomField"

    /**
     * Other screens read this. showGroups keeps it across rebuilds as long as the same object is
     * still in GroupsService.groups.
     */
    var selectedGroup: GroupDto? = null
        private set
    private val groupList = Table(Assets.skin)
    private val details = Table(Assets.skin)
    private val form = Table(Assets.skin)
    private val formTitle = hqLabel("", scale = 0.5f)
    private val idolButtons = Table(Assets.skin)
    /**
     * Idols toggled on in the form. They are compared by identity, so the toggle buttons and this
     * array must refer to the same IdolDto objects.
     */
    private val chosen = Array<IdolDto>()
    /**
     * Null while the form makes a new group; the parent group while it makes a subunit.
     */
    private var formParent: GroupDto? = null
    /**
     * The texture behind the current emblem image. It is owned here so showEmblem can dispose it
     * before loading the next one.
     */
    private var emblemTexture: Texture? = null

    init {
        val layout = rootTable()
        val left = Table(Assets.skin)
        left.add(hqButton(Speaker.back.text) { onBack() }).left().pad(10f).row()
        // Empty until showGroups writes the group count into it.
        left.add(hqLabel("", FandomKeys.maxGroupsDisplay, 0.45f)).pad(10f).row()
        groupList.name = FandomKeys.groupList
        groupList.top()
        left.add(ScrollPane(groupList)).grow().row()
        // Passing null to openForm makes the form build a top-level group.
        left.add(button(Speaker.newGroup.text) { openForm(null) }).size(300f, 90f).pad(10f)
        layout.add(left).width(420f).growY().pad(20f)

        details.top().left()
        val header = Table(Assets.skin)
        val emblem = Image(Assets.skin, PlayerData.AssetPaths.BASE_SQUARE.path)
        emblem.name = FandomKeys.groupEmblem
        header.add(emblem).size(200f).padRight(30f)
        val info = Table(Assets.skin)
        // Each label is named by its key so select can fill it; only the name line uses a larger
        // scale.
        for (key in arrayOf(FandomKeys.groupName, FandomKeys.type, FandomKeys.parentGroupName, FandomKeys.status,
                FandomKeys.groupStatusLong, FandomKeys.idolsDisplay, FandomKeys.fandomName, FandomKeys.promotedSong)) {
            val line = hqLabel("", key, if (key == FandomKeys.groupName) 0.6f else 0.4f)
            line.wrap = true
            info.add(line).width(800f).left().row()
        }
        header.add(info).left()
        details.add(header).left().row()

        val stats = Table(Assets.skin)
        for ((key, bar, title) in arrayOf(Triple(FandomKeys.pop, FandomKeys.popBar, Speaker.pop),
                Triple(FandomKeys.voc, FandomKeys.vocBar, Speaker.voc), Triple(FandomKeys.dnc, FandomKeys.dncBar, Speaker.dnc),
                Triple(FandomKeys.rap, FandomKeys.rapBar, Speaker.rap))) {
            stats.add(hqLabel(title.text)).width(180f).left()
            // Each bar runs from 0 to CostTable.max() in whole steps. select sets it to the
            // members' mean, while the label beside it shows the total.
            val progress = ProgressBar(0f, CostTable.max().toFloat(), 1f, false, Assets.skin)
            progress.name = bar
            stats.add(progress).width(500f).pad(5f)
            stats.add(hqLabel("", key)).padLeft(20f).row()
        }
        details.add(stats).left().padTop(20f).row()

        val awards = Table(Assets.skin)
        for ((img, count, title) in arrayOf(
                Triple(FandomKeys.monthlyAwardImg, FandomKeys.monthlyAwardCount, Speaker.monthlyAwards),
                Triple(FandomKeys.seasonalAwardImg, FandomKeys.seasonalAwardCount, Speaker.seasonalAwards),
                Triple(FandomKeys.annualSongAwardImg, FandomKeys.annualSongAwardCount, Speaker.annualSongAwards),
                Triple(FandomKeys.annualAlbumAwardImg, FandomKeys.annualAlbumAwardCount, Speaker.annualAlbumAwards))) {
            val trophy = Image(Assets.skin, PlayerData.AssetPaths.TROPHY_ICON.path)
            trophy.name = img
            awards.add(trophy).size(60f)
            awards.add(hqLabel("", count)).padLeft(5f)
            awards.add(hqLabel(title.text, scale = 0.35f)).padLeft(5f).padRight(30f)
        }
        details.add(awards).left().padTop(20f).row()

        val buttons = Table(Assets.skin)
        buttons.name = FandomKeys.buttonTable
        // These buttons do nothing while no group is selected.
        val subunitButton = button(Speaker.newSubunit.text) { selectedGroup?.let { openForm(it) } }
        subunitButton.name = FandomKeys.newSubunitButton
        subunitButton.label.name = FandomKeys.newSubunitLabel
        buttons.add(subunitButton).size(250f, 90f).pad(5f)
        val emblemButton = button(Speaker.emblem.text) { selectedGroup?.let { EmblemScreenView.show(it) } }
        emblemButton.name = FandomKeys.editFandomButton
        buttons.add(emblemButton).size(250f, 90f).pad(5f)
        buttons.add(button(Speaker.activities.text) { selectedGroup?.let { ActivityScreen.show(it) } }).size(250f, 90f).pad(5f)
        buttons.add(button(Speaker.music.text) { selectedGroup?.let { MusicScreen.open(it) } }).size(250f, 90f).pad(5f)
        details.add(buttons).left().padTop(30f)
        layout.add(details).grow().pad(20f)

        // The form floats over the screen at a fixed position and size. It is added straight to
        // the stage rather than to the layout, and stays hidden until openForm.
        form.background = Assets.skin.getDrawable("buttonPatch")
        form.color = ColorPalette.darkIndigoAlmostOpaque
        form.setSize(1100f, 760f)
        form.setPosition(250f, 100f)
        form.add(formTitle).colspan(2).pad(20f).row()
        for ((name, hint) in arrayOf(nameField to Speaker.groupName, fandomField to Speaker.fandom)) {
            val field = TextField("", Assets.skin)
            field.name = name
            field.messageText = hint.text
            form.add(field).colspan(2).width(900f).height(80f).pad(5f).row()
        }
        idolButtons.top()
        form.add(ScrollPane(idolButtons)).colspan(2).width(900f).grow().pad(10f).row()
        form.add(button(Speaker.create.text) { createFromForm() }).size(250f, 90f).pad(10f)
        // Cancel only hides the form; openForm resets its fields and choices the next time it
        // runs.
        form.add(button(Speaker.cancel.text) { form.isVisible = false }).size(250f, 90f).pad(10f)
        form.isVisible = false
        stage.addActor(form)

        // Any call to GroupsService.refresh rebuilds this list, even from other screens;
        // updateGroup and every new group or subunit make that call.
        GroupsService.onRefresh = { showGroups() }
    }

    /**
     * The screen's own buttons: a 0.4 font scale and the tap action, without the padding that
     * hqButton adds.
     */
    private fun button(text: String, action: () -> Unit): TextButton {
        val button = TextButton(text, Assets.skin)
        button.label.setFontScale(0.4f)
        button.whenTapped(action)
        return button
    }

    override fun onShow() {
        // Closes a form left open on the last visit before refilling the list.
        form.isVisible = false
        showGroups()
    }

    /** Rebuilds the list, keeping the selection while that group still exists. */
    fun showGroups() {
        val groups = GroupsService.groups
        // Only top-level groups count against PlayerInfo.maxGroups; subunits are left out of the
        // count.
        rootTable().setLabelText(FandomKeys.maxGroupsDisplay, Speaker.groupsDisplay.format(
            groups.count { it.unitType == UnitType.GROUP }, PlayerInfo.maxGroups))
        groupList.clear()
        // Buttons follow the order of GroupsService.groups, where new entries are appended, so a
        // subunit is listed where it was created rather than under its parent.
        for (group in groups) {
            val prefix = if (group.unitType == UnitType.SUBUNIT) "  - " else ""
            groupList.add(button(prefix + group.displayName) { select(group) }).width(380f).height(80f).pad(4f).row()
        }
        // The old selection survives only if that very object is still in the list. Otherwise the
        // first entry is selected, or null when there are none, which hides the details.
        select(selectedGroup?.takeIf { groups.contains(it, true) } ?: groups.firstOrNull())
    }

    fun select(group: GroupDto?) {
        selectedGroup = group
        details.isVisible = group != null
        if (group == null) return
        // When no group has the parentGroup uuid, the parent line is left empty.
        val parent = GroupsService.groups.firstOrNull { it.uuid == group.parentGroup }
        details.setLabelText(FandomKeys.groupName, group.displayName)
        details.setLabelText(FandomKeys.type, (if (group.unitType == UnitType.GROUP) Speaker.group else Speaker.subunit).text)
        details.setLabelText(FandomKeys.parentGroupName, parent?.let { Speaker.parentDisplay.format(it.displayName) } ?: "")
        details.setLabelText(FandomKeys.status, (if (group.isAvailable) Speaker.available else Speaker.busy).text)
        details.setLabelText(FandomKeys.groupStatusLong, group.getStatusMessage())
        details.setLabelText(FandomKeys.idolsDisplay, Speaker.membersDisplay.format(
            group.groupMembers.mapNotNull { IdolManager.idolDtos[it]?.name }.joinToString(", ")))
        details.setLabelText(FandomKeys.fandomName, Speaker.fandomDisplay.format(group.fandomName))
        val song = GroupMusicService.songsByGroup()[group.uuid]
        details.setLabelText(FandomKeys.promotedSong, Speaker.promotedSongDisplay.format(song?.songName ?: "-"))

        // The divisor is at least 1, so an empty group never divides by zero. For example, three
        // members with 150 POP in total show 150 in the label and 50 on the bar.
        val size = group.groupMembers.size.coerceAtLeast(1)
        for ((key, bar, points) in arrayOf(Triple(FandomKeys.pop, FandomKeys.popBar, GroupsService.firstStat(group)),
                Triple(FandomKeys.voc, FandomKeys.vocBar, GroupsService.secondStat(group)),
                Triple(FandomKeys.dnc, FandomKeys.dncBar, GroupsService.thirdStat(group)),
                Triple(FandomKeys.rap, FandomKeys.rapBar, GroupsService.fourthStat(group)))) {
            details.setLabelText(key, points.toString())
            details.setProgress(bar, points.toFloat() / size)
        }

        // The awards of the group's songs and albums.
        val stats = AwardsHelper.musicStats()
        // Songs with no entry in the award stats are left out.
        val songStats = group.songDtos.mapNotNull { stats[it.uuid] }
        // Each song can add up to three monthly wins, one for each of the VOC, DNC and RAP flags;
        // a song that won VOC and RAP counts 2.
        showAward(FandomKeys.monthlyAwardImg, FandomKeys.monthlyAwardCount,
            songStats.sumOf { listOf(it.wonMonthlyVoc, it.wonMonthlyDnc, it.wonMonthlyRap).count { won -> won } })
        showAward(FandomKeys.seasonalAwardImg, FandomKeys.seasonalAwardCount, songStats.count { it.wonSeason })
        showAward(FandomKeys.annualSongAwardImg, FandomKeys.annualSongAwardCount, songStats.count { it.wonAnnualAward })
        showAward(FandomKeys.annualAlbumAwardImg, FandomKeys.annualAlbumAwardCount, group.albumDtos.count { it.wonAnnual })

        showEmblem(group)
        // A subunit has no subunits of its own.
        if (group.unitType == UnitType.GROUP) details.enable(FandomKeys.newSubunitButton)
        else details.disable(FandomKeys.newSubunitButton, ColorPalette.whiteFaint)
    }

    private fun showAward(image: String, label: String, count: Int) {
        details.setLabelText(label, count.toString())
        // A trophy is tinted yellow once its count is above zero and faded otherwise.
        details.setColor(image, if (count > 0) ColorPalette.yellow else ColorPalette.whiteFainter)
    }

    /** Shows the emblem saved by the emblem editor, or a blank square. */
    private fun showEmblem(group: GroupDto) {
        val image = details.findActor<Image>(FandomKeys.groupEmblem)
        // The old texture is disposed first. Both branches below replace the image's drawable, so
        // the image does not keep drawing the disposed texture.
        emblemTexture?.dispose()
        emblemTexture = null
        // The emblem is a local file named by the group's uuid under groupEmblems.
        val file = Gdx.files.local("groupEmblems/${group.uuid}")
        if (file.exists()) {
            val texture = Texture(file)
            emblemTexture = texture
            image.drawable = TextureRegionDrawable(texture)
            image.color = ColorPalette.white
        } else {
            image.setDrawable(Assets.skin, PlayerData.AssetPaths.BASE_SQUARE.path)
            image.color = ColorPalette.gray
        }
    }

    /** Opens the form for a new group, or for a subunit of the parent. */
    private fun openForm(parent: GroupDto?) {
        // Every call resets the whole form: parent, choices, both fields and the idol buttons.
        formParent = parent
        chosen.clear()
        formTitle.setText((if (parent == null) Speaker.newGroup else Speaker.newSubunit).text)
        form.clearInput(nameField)
        form.clearInput(fandomField)
        idolButtons.clear()
        // A new group offers idols with no group. A subunit offers only the parent's members that
        // have no subunit, which matches the checks GroupsService repeats on create.
        val idols = IdolManager.idolDtos.values().filter {
            if (parent == null) it.group.isEmpty() else it.subunit.isEmpty() && parent.groupMembers.contains(it.id)
        }
        for (idol in idols) {
            // lateinit lets the tap action recolour the very button it is attached to.
            lateinit var toggle: TextButton
            toggle = button(idol.name) {
                // removeValue returns false when the idol was not chosen, so one tap adds the idol
                // and the next removes it.
                if (!chosen.removeValue(idol, true)) chosen.add(idol)
                toggle.color = if (chosen.contains(idol, true)) ColorPalette.lime else ColorPalette.white
            }
            idolButtons.add(toggle).width(860f).height(70f).pad(3f).row()
        }
        form.isVisible = true
        // Brings the form above actors that were added to the stage after it.
        form.toFront()
    }

    private fun createFromForm() {
        val name = form.getInput(nameField)
        val fandom = form.getInput(fandomField)
        val parent = formParent
        // GroupsService shows a warning and returns null when it refuses, for example on a blank
        // name, no idols chosen or a reached limit. The form then stays open with its input kept.
        val group = if (parent == null) GroupsService.createGroup(name, fandom, chosen)
        else GroupsService.createSubunit(parent, name, fandom, chosen)
        if (group != null) {
            form.isVisible = false
            // Creating has already refreshed the list once. Setting the selection and rebuilding
            // again makes the new group or subunit the one shown.
            selectedGroup = group
            showGroups()
        }
    }
}
