/*
 * Promotion options, each exposing a title, description and cost through TitledItem. Each cost
 * comes from its own cost-table entry rather than a numbered tier. All values are read once, when
 * the enum class initializes, so later changes to the cost table or the text sources are not seen.
 */
package unnamed

enum class PromotionType (
    private val text: String,
    private val description: String,
    private val cost: Int
) : TitledItem {
    POSTER(
        AdvertisementName.poster.getText(),
        AdvertisementName.posterDesc.getText(),
        GameStats.costTable.posterPromotionCost()
    ),
    SOCIAL_MEDIA(
        AdvertisementName.socialMedia.getText(),
        AdvertisementName.socialMediaDesc.getText(),
        GameStats.costTable.socialMediaPromotionCost()
    ),
    FAN_MEETS(
        AdvertisementName.fanMeet.getText(),
        AdvertisementName.fanMeetDesc.getText(),
        GameStats.costTable.fanMeetPromotionCost()
    ),
    BILLBOARDS(
        AdvertisementName.billboards.getText(),
        AdvertisementName.billboardDesc.getText(),
        GameStats.costTable.billboardPromotionCost()
    ),
    RADIO(
        AdvertisementName.radio.getText(),
        AdvertisementName.radioDesc.getText(),
        GameStats.costTable.radioPromotionCost()
    ),
    MINI_SERIES(
        AdvertisementName.miniSeries.getText(),
        AdvertisementName.miniSeriesDesc.getText(),
        GameStats.costTable.miniSeriesPromotionCost()
    ),
    MUSIC_VIDEO_AIRING(
        AdvertisementName.musicVideo.getText(),
        AdvertisementName.musicVideoDesc.getText(),
        GameStats.costTable.musicVideoPromotionCost()
    ),
    BLIMP(
        AdvertisementName.blimp.getText(),
        AdvertisementName.blimpDesc.getText(),
        GameStats.costTable.blimpPromotionCost()
    )
    ;

    override fun getTitle(): String {
        return text
    }

    override fun getSubtitle(): String {
        return description
    }

    /**
     * Returns the cost through the TitledItem priority accessor, the same accessor that album
     * items and materials use for their price.
     */
    override fun getPriority(): Int {
        return cost
    }
}
