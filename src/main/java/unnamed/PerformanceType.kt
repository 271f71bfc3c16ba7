package unnamed

/**
 * The cost serves as the priority, which puts items in two tiers: 8000 and 16000.
 */
enum class PerformanceType(text: String, description: String, cost: Int) : TitledItem {

    /**
     * The texts are read once, when the enum is first initialised.
     */
    IDOL_QA_STREAM(Texts.idolQAStream.text(), Texts.idolQAStreamDesc.text(), 8000),
    SINGING_STREAM(Texts.singingStream.text(), Texts.singingStreamDesc.text(), 8000),
    DANCING_STREAM(Texts.dancingStream.text(), Texts.dancingStreamDesc.text(), 8000),

    STREET_SINGING(Texts.streetSinging.text(), Texts.streetSingingDesc.text(), 16000),
    STREET_DANCING(Texts.streetDancing.text(), Texts.streetDancingDesc.text(), 16000),
    FANMEET(Texts.fanmeet.text(), Texts.fanmeetDesc.text(), 16000);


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

    override fun getPriority(): Int {
        return cost
    }


}
