package com.zalderio.flycommons;

import java.util.HashMap;

public interface ResultCallback {
    /**
     * Returns the responses and statuses to the service method callback
     * 
     * @param response the response hash map
     * @param isSuccess the true or false for the service method
     */
    void onResult(HashMap response, boolean isSuccess);
}
