/*
 * Carries one request's outcome from ApiClient to a ResponseListener.
 */
package com.rensanix.futvres.api;

/**
 * One reply as JsonUtil fills it: the request code and the last int of the request are echoed
 * back so a listener serving several requests can tell them apart.
 */
public class ApiResponse {
    public int requestCode;
    /** The last int the caller passed to ApiClient (first load, load more, ...). */
    public int status;
    public boolean success;
    public String code;
    /**
     * Also holds the exception message when the request itself failed.
     */
    public String message;
    public Object data;
}
