/*
 * Request body base carrying the salon id, serialised to JSON.
 */
package com.baseapp.models.requests;

public class BaseRequest {

    public String salonId;

    public BaseRequest(String salonId) {
        this.salonId = salonId;
    }
}
