/*
 * Request codes for runtime permission requests. SecurityCheckManager passes the phone-state code
 * for every request it makes.
 */
package com.lorlaro.aoplibrary.util;

public class PermissionsConstants {
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x1111;
    public static final int RECORD_AUDIO_REQUEST_CODE = 0x1112;
    public static final int READ_PHONE_STATE_REQUEST_CODE = 0x1113;
}
