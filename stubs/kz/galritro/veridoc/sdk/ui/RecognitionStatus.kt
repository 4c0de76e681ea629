// Stand-in for the veridoc SDK's recognition status (the SDK is not served): the statuses its
// native core reports per frame and CameraCaptureComponent tells apart.
package kz.galritro.veridoc.sdk.ui

enum class RecognitionStatus {
    IN_PROGRESS,
    FINISHED,
    SUCCESS_FRONT_SIDE,
    FAILURE,
    FIELDS_CHECK_FAIL,
    CROSS_SIDE_CHECK_FAIL,
    SHOW_FRONT_FAIL,
    SHOW_BACK_FAIL,
    BLURRY_ERROR,
    GLARE_ERROR,
    DOCUMENT_NOT_FOUND_ERROR,
    UNDEFINED_ERROR,
}
