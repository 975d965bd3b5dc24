/*
 * Carries a single string payload named object alongside the fields inherited from Basebean.
 */
package com.calletor.driver.bean;

import com.calletor.driver.Utils.Basebean;

public class StringBean extends Basebean {
    private String object;
    public void setObject(String object) {
        this.object = object;
    }
    public String getObject() {
        return object;
    }
}
