/*
 * Lists fandom performances, each holding a localised name, a description and a cost, and exposes
 * them through TitledItem as title, subtitle and priority. The three stream types cost 8000, while
 * street singing, street dancing and the fanmeet cost 16000.
 */
package unnamed

enum class PerformanceType(text: String, description: String, cost: Int) : TitledItem {

    /**
     * The text() lookups run once, when the enum class is first loaded.
     */
    IDOL_QA_STREAM(FandomActivityName.idolQAStream.text(), FandomActivityName.idolQAStreamDesc.text(), 8000),
    SINGING_STREAM(FandomActivityName.singingStream.text(), FandomActivityName.singingStreamDesc.text(), 8000),
    DANCING_STREAM(FandomActivityName.dancingStream.text(), FandomActivityName.dancingStreamDesc.text(), 8000),

    STREET_SINGING(FandomActivityName.streetSinging.text(), FandomActivityName.streetSingingDesc.text(), 16000),
    STREET_DANCING(FandomActivityName.streetDancing.text(), FandomActivityName.streetDancingDesc.text(), 16000),
    FANMEET(FandomActivityName.fanmeet.text(), FandomActivityName.fanmeetDesc.text(), 16000);


    private val text: String
    private val description: String
    private val cost: Int

    init {
        this.text = text
        this.description = description
        this.cost = cost
    }

    override fun getTitle(): String {
        return text
    }

    override fun getSubtitle(): String {
        return description
    }

    /**
     * Priority is the cost itself, so ordering by priority separates the 8000 streams from the
     * 16000 entries.
     */
    override fun getPriority(): Int {
        return cost
    }


}
