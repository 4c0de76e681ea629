/*
 * Enumerates three service brands: IZI, HITTER and ALNEVIA, in that order.
 */
package app.device

enum class ServiceBrand {
    IZI, HITTER, ALNEVIA
}
