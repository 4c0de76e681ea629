/*
 * Reads a Retrofit response's error body as a string, giving null when there is no error body and
 * "[]" when reading fails, so a list parser then gets an empty list.
 */
package kz.fenvario.qr_pay_sdk.handler.util;

import retrofit2.Response;

import java.io.IOException;

import okhttp3.ResponseBody;

public class JsonUtil {


    public static String getErrorJsonFromResponse(Response<?> response) {
        String    json          = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                json = errorBody.string();
            } catch (IOException e) {
                e.printStackTrace();
                json = "[]";
            }
        }
        return json;
    }
}
