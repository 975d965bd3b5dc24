package com.calletor.driver.Utils;

import java.io.Serializable;

/**
 * Common part of every server reply: the result code, compared with BaseData's codes.
 */
public class Basebean implements Serializable {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
