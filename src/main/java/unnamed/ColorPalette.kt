/*
 * Holds shared Color constants as a singleton: named colors for tinting UI, plus an ordered
 * palette of 56 opaque colors built in seven groups of eight when the object is first used. Each
 * value is a single Color instance shared by every caller. Writing to a color's channels, or
 * calling set on it, therefore changes it everywhere it is used.
 */
package unnamed

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.utils.Array

object ColorPalette {
    /**
     * Returns the object itself, so ColorPalette.instance.red and ColorPalette.red are the same
     * Color.
     */
    val instance: ColorPalette get() = this

    /**
     * black and white are the libGDX Color.BLACK and Color.WHITE objects themselves, not copies,
     * so mutating either one also changes the library constant.
     */
    val black: Color = Color.BLACK
    val white: Color = Color.WHITE
    val yellow = Color(1f, 1f, 0f, 1f)
    /**
     * Same RGB as yellow, with alpha 0.8.
     */
    val translucentYellow = Color(1f, 1f, 0f, 0.8f)

    val cyan = Color(0.36470588235294f, 0.90588235294118f, 0.92549019607843f, 1f)
    val red = Color(0.78431372549f, 0.03529411764f, 0.03529411764f, 1f)
    val lime = Color(0.78039215686f, 0.95686274509f, 0.39215686274f, 1f)
    val orange = Color(0.99215686274f, 0.41568627451f, 0.00784313725f, 1f)
    val violet = Color(0.4f, 0.36470588235f, 0.92549019607f, 1f)
    /**
     * Same RGB as violet, with alpha 0.9; lavenderTranslucent below pairs with lavender the same
     * way.
     */
    val violetTranslucent = Color(0.4f, 0.36470588235f, 0.92549019607f, 0.9f)
    val lavender = Color(0.58039215686f, 0.55686274509f, 1f, 1f)
    val lavenderTranslucent = Color(0.58039215686f, 0.55686274509f, 1f, 0.9f)
    val darkIndigo = Color(0.21568627451f, 0.19607843137f, 0.48627450980f, 1f)
    val deepIndigo = Color(0.14509803921f, 0.13333333333f, 0.32156862745f, 1f)
    val paleCyanTranslucent = Color(0.57647058824f, 0.96862745098f, 1f, 0.9f)
    /**
     * Despite the name, this and darkIndigoTranslucent use deepIndigo's RGB, not darkIndigo's, at
     * alpha 0.95 and 0.8.
     */
    val darkIndigoAlmostOpaque = Color(0.14509803921f, 0.13333333333f, 0.32156862745f, 0.95f)
    val darkIndigoTranslucent = Color(0.14509803921f, 0.13333333333f, 0.32156862745f, 0.8f)
    val orchid = Color(0.79215686274f, 0.36470588235f, 0.92549019607f, 1f)
    /**
     * clear is transparent white and clearBlack is transparent black. Both have alpha 0 but
     * different RGB, and the difference shows when either is used as the end point of a color
     * interpolation, because the in-between frames drift toward that RGB.
     */
    val clear = Color(1f, 1f, 1f, 0f)
    val salmon = Color(1f, 0.41960784313f, 0.41960784313f, 1f)
    val green = Color(0.32549019607f, 0.73725490196f, 0.20392156862f, 1f)
    val clearBlack = Color(0f, 0f, 0f, 0f)
    /**
     * White at alpha 0.4; whiteFainter below is white at 0.25.
     */
    val whiteFaint = Color(1f, 1f, 1f, 0.4f)
    val whiteFainter = Color(1f, 1f, 1f, 0.25f)
    val gray = Color(0.3f, 0.3f, 0.3f, 1f)
    val paleYellow = Color(1f, 0.99215686274f, 0.47058823529f, 1f)
    val tangerine = Color(1f, 0.49803921569f, 0f, 1f)
    val peach = Color(0.99607843137f, 0.85882352941f, 0.64705882353f, 1f)
    val aqua = Color(0.52156862745f, 1f, 1f, 1f)
    val turquoise = Color(0.07843137254901960784313725490196f, 0.84705882352941176470588235294118f, 0.93333333333333333333333333333333f, 1f)
    /**
     * Same RGB as paleCyanTranslucent, but fully opaque.
     */
    val paleCyanOpaque = Color(0.57647058823529411764705882352941f, 0.96862745098039215686274509803922f, 1f, 1f)
    val crimson = Color(0.75686274509803921568627450980392f, 0f, 0.36078431372549019607843137254902f, 1f)
    val rose = Color(0.95294117647058823529411764705882f, 0.57254901960784313725490196078431f, 0.64313725490196078431372549019608f, 1f)
    val azure = Color(0.06666666666666666666666666666667f, 0.44705882352941176470588235294118f, 0.94117647058823529411764705882353f, 1f)
    val mauve = Color(0.40784313725490196078431372549020f, 0.23921568627450980392156862745098f, 0.34509803921568627450980392156863f, 1f)
    val navy = Color(0.03529411764705882352941176470588f, 0.00392156862745098039215686274510f, 0.19607843137254901960784313725490f, 1f)

    /**
     * Declared before the init block so it already exists when init fills it. Kotlin runs object
     * property initializers and init blocks in source order, so moving this below init would leave
     * it null there.
     */
    val palette = Array<Color>()

    /**
     * Entries are appended in a fixed order, so index = group * 8 + position: grayscale 0–7,
     * orange 8–15, yellow 16–23, green 24–31, blue 32–39, purple 40–47, red 48–55. Inserting or
     * removing a color shifts every later index, so any index stored elsewhere would then select a
     * different color. Every entry has alpha 1.
     */
    init {
        // 1. Grayscale (8 colors)
        palette.add(Color(0.0f, 0.0f, 0.0f, 1f))  // #000000
        // Each channel is the 8-bit value from the hex comment divided by 255: 0x1B is 27, and 27
        // / 255 ≈ 0.105882354.
        palette.add(Color(0.105882354f, 0.105882354f, 0.105882354f, 1f))  // #1B1B1B
        palette.add(Color(0.3372549f, 0.3372549f, 0.3372549f, 1f))  // #565656
        // Grayscale entries keep R, G and B equal and grow lighter from index 0 to index 7.
        palette.add(Color(0.44705883f, 0.44705883f, 0.44705883f, 1f))  // #727272
        palette.add(Color(0.5686275f, 0.5686275f, 0.5686275f, 1f))  // #919191
        palette.add(Color(0.75686276f, 0.75686276f, 0.75686276f, 1f))  // #C1C1C1
        palette.add(Color(0.83137256f, 0.83137256f, 0.83137256f, 1f))  // #D4D4D4
        palette.add(Color(0.9529412f, 0.9529412f, 0.9529412f, 1f))  // #F3F3F3

        // 2. Orange (8 colors)
        palette.add(Color(0.80784315f, 0.46666667f, 0.16470589f, 1f))  // #CE772A
        palette.add(Color(0.9843137f, 0.67058825f, 0.09411765f, 1f))  // #FBAB18
        palette.add(Color(0.99215686f, 0.7058824f, 0.3372549f, 1f))  // #FDB456
        // 1.0 is channel value 255 (0xFF). New entries follow the same rule of byte over 255, e.g.
        // 0xDB = 219 and 219 / 255 ≈ 0.85882354.
        palette.add(Color(1.0f, 0.85882354f, 0.67058825f, 1f))  // #FFDBAB
        palette.add(Color(0.8f, 0.31764707f, 0.15294118f, 1f))  // #CC5127
        palette.add(Color(0.9490196f, 0.38431373f, 0.13725491f, 1f))  // #F26223
        palette.add(Color(0.96862745f, 0.5803922f, 0.34901962f, 1f))  // #F79459
        palette.add(Color(0.99215686f, 0.827451f, 0.6627451f, 1f))  // #FDD3A9

        // 3. Yellow (8 colors)
        palette.add(Color(0.8f, 0.8039216f, 0.16470589f, 1f))  // #CCCD2A
        palette.add(Color(0.9529412f, 0.9254902f, 0.09411765f, 1f))  // #F3EC18
        palette.add(Color(0.9647059f, 0.93333334f, 0.35686275f, 1f))  // #F6EE5B
        palette.add(Color(0.98039216f, 0.9647059f, 0.6862745f, 1f))  // #FAF6AF
        palette.add(Color(0.8f, 0.63529414f, 0.16470589f, 1f))  // #CCA22A
        palette.add(Color(1.0f, 0.78431374f, 0.03529412f, 1f))  // #FFC809
        palette.add(Color(0.9882353f, 0.8627451f, 0.3254902f, 1f))  // #FCDC53
        palette.add(Color(0.9843137f, 0.94509804f, 0.6666667f, 1f))  // #FBF1AA

        // 4. Green (8 colors)
        palette.add(Color(0.07450981f, 0.54509807f, 0.2627451f, 1f))  // #138B43
        // Index 25, the second green: 3 * 8 + 1.
        palette.add(Color(0.12941177f, 0.6862745f, 0.29411766f, 1f))  // #21AF4B
        palette.add(Color(0.3529412f, 0.7411765f, 0.2784314f, 1f))  // #5ABD47
        palette.add(Color(0.6431373f, 0.83137256f, 0.59607846f, 1f))  // #A4D498
        palette.add(Color(0.4392157f, 0.63529414f, 0.25490198f, 1f))  // #70A241
        palette.add(Color(0.5372549f, 0.77254903f, 0.24705882f, 1f))  // #89C53F
        palette.add(Color(0.68235296f, 0.81960785f, 0.30980393f, 1f))  // #AED14F
        palette.add(Color(0.90588236f, 0.92941177f, 0.6431373f, 1f))  // #E7EDA4

        // 5. Blue (8 colors)
        palette.add(Color(0.03529412f, 0.3019608f, 0.54901963f, 1f))  // #094D8C
        palette.add(Color(0.09411765f, 0.37254903f, 0.6784314f, 1f))  // #185FAD
        palette.add(Color(0.27058825f, 0.54901963f, 0.8f, 1f))  // #458CCC
        palette.add(Color(0.5921569f, 0.75686276f, 0.90588236f, 1f))  // #97C1E7
        palette.add(Color(0.047058824f, 0.5058824f, 0.63529414f, 1f))  // #0C81A2
        palette.add(Color(0.0627451f, 0.627451f, 0.77254903f, 1f))  // #10A0C5
        palette.add(Color(0.25882354f, 0.74509805f, 0.84705883f, 1f))  // #42BED8
        palette.add(Color(0.61960787f, 0.8627451f, 0.92156863f, 1f))  // #9EDCEB

        // 6. Purple (8 colors)
        palette.add(Color(0.31764707f, 0.16470589f, 0.48235294f, 1f))  // #512A7B
        palette.add(Color(0.3764706f, 0.18039216f, 0.5686275f, 1f))  // #602E91
        palette.add(Color(0.50980395f, 0.30588236f, 0.627451f, 1f))  // #824EA0
        palette.add(Color(0.73333335f, 0.5921569f, 0.78039217f, 1f))  // #BB97C7
        // Index 44, the fifth purple: 5 * 8 + 4.
        palette.add(Color(0.15686275f, 0.18039216f, 0.47058824f, 1f))  // #282E78
        palette.add(Color(0.15686275f, 0.21568628f, 0.5803922f, 1f))  // #283794
        palette.add(Color(0.29411766f, 0.34509805f, 0.654902f, 1f))  // #4B58A7
        palette.add(Color(0.5882353f, 0.6117647f, 0.80784315f, 1f))  // #969CCE

        // 7. Red (8 colors)
        palette.add(Color(0.79607844f, 0.1254902f, 0.15686275f, 1f))  // #CB2028
        palette.add(Color(0.9254902f, 0.11372549f, 0.13725491f, 1f))  // #EC1D23
        palette.add(Color(0.9411765f, 0.3372549f, 0.34509805f, 1f))  // #F05658
        palette.add(Color(0.96862745f, 0.6627451f, 0.6627451f, 1f))  // #F7A9A9
        palette.add(Color(0.63529414f, 0.1254902f, 0.41568628f, 1f))  // #A2206A
        palette.add(Color(0.76862746f, 0.101960786f, 0.49019608f, 1f))  // #C41A7D
        palette.add(Color(0.8039216f, 0.30588236f, 0.6156863f, 1f))  // #CD4E9D
        // Last entry, at index 55; palette.size is 56 once init finishes.
        palette.add(Color(0.91764706f, 0.61960787f, 0.77254903f, 1f))  // #EA9EC5
    }
}
