/*
 * Lists three regions, each taking its label from Speaker text.
 */
package unnamed

enum class Region(val label: String) {
    SOUTH_KOREA(Speaker.korea.getText()),
    JAPAN(Speaker.japan.getText()),
    CHINA(Speaker.china.getText());
}
