/*
 * Lists two image scale modes: center inside and center crop.
 */
package ui.widget

enum class ImageScaleType {
    CenterInside, CenterCrop
}
