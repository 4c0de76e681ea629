package com.talvotra.utils;

/**
 * This class contains the code for requests from onActivityResult
 */
@SuppressWarnings("SpellCheckingInspection")
public class RequestCode {
    /**
     * Codes passed to startActivityForResult. They must stay distinct, because onActivityResult
     * tells results apart only by this value.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int FROM_GALLERY = 2;
    public static final int NAME_UPDATE = 3;
    public static final int OTP_UPDATE = 4;
    public static final int STATUS_UPDATE = 134;
    public static final int SELECT_IMAGES = 55;
    public static final int MAIL_UPDATE = 5;
    public static final int CROP_IMAGE = 100;

    /**
     * Constructor for RequestCode
     */
    private RequestCode() {
    }
}
