/*
 * Keys for the main UI strings, all reading one bundle from i18n/speaker, created once in the
 * locale PlayerInfo holds at first use. The two typealiases give the same enum other names, so
 * NotificationText.shop and Lang.shop are Speaker.shop.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * The main UI strings: place names, errors, prompts and the labels of the game screens. The
 * gacha and album screens read it as NotificationText and Lang.
 */
enum class Speaker : LocalizedText {
    /**
     * The first block is alphabetical. Later entries are grouped by screen under the comments
     * below.
     */
    achievementComplete, achievements, activityFailed, activitySuccess, advertisementEmptyError,
    advertising, albumConceptError, albumEmptyError, albumItem1EmptyError, albumItem2EmptyError,
    albumMaterialEmptyError, albumName, albumTakenError, annual, balladGenre, biff, bloodDisplay,
    busan, cheonjiyeon, china, chinatown, choreo, choreoEmptyError, chuncheon, complete, concept,
    cost, createAlbum, daejeon, date, dnc, dotonbori, earningsDisplay, enterCeoName,
    enterCompanyName, epAlbum, expoBridge, expoPark, fullAlbum, gamcheon, gangnam, haeundae,
    heightDisplay, higashiyama, hipHopGenre, hongKong, hongdae, hookEmptyError, ilchulbong,
    increaseIdolCapacity, insadong, item1, item2, items, japan, jeju, jeonju, jeonjuHanok, korea,
    kyoto, lineOff, lineOn, lyricist, lyricistEmptyError, material, miniAlbum, minutesLeft,
    nameDisplay, namiseom, newAlbum, newLocation, notEnoughDiamonds, notEnoughMoney, notEnoughSpace,
    obtainedAccessory, osaka, petiteFrance, popGenre, producer, producerEmptyError,
    purchaseItemPrompt, rap, sales, saveEmblemSuccess, secretaryName, selectIdol, shanghai, shibuya,
    singleAlbum, songEmptyError, songReleased, songTakenError, stage, stm, taipei, titleSong, tokyo,
    tooFewSongsError, tooManyIdols, tooManySongsError, trackList, type, unableToSave, unknown,
    unreleasedSongs, upgradeHqPrompt, voc, weightDisplay, you,
    // Main game screen buttons and the story screen.
    companyDisplay, settings, guidesOn, guidesOff, musicOn, musicOff, headquarters, worldMap, shop,
    style, gacha, groups, music, charts, back, ok, chat,
    // Idol stats and the wardrobe, gacha and roster screens.
    chm, pop, happiness, energy, tops, bottoms, hair, shoes, accessories, nextIdol, buy,
    spin, spinPrompt,
    // The groups, emblem and activity screens.
    newGroup, newSubunit, emblem, activities, create, cancel, clear, save, groupName, fandom, group,
    subunit, available, busy, groupAvailable, groupBusy, idolUnavailable, groupLimit, subunitLimit,
    noIdolsChosen, groupNameEmpty, idolTaken, groupsDisplay, membersDisplay, fandomDisplay,
    promotedSongDisplay, parentDisplay, activityOffer, activityDuration, monthlyAwards,
    seasonalAwards, annualSongAwards, annualAlbumAwards,
    // The world map.
    naejangsan,
    // The main game screen's quest button.
    quest;

    /**
     * The Companion qualifier keeps the getter from calling itself.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/speaker"), PlayerInfo.locale
        )
    }
}

/**
 * A typealias makes no new type, so these names share Speaker's entries and bundle.
 */
typealias NotificationText = Speaker
typealias Lang = Speaker
