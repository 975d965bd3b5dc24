package com.calletor.driver.Utils;

/**
 * Input checks.
 */
public class Regular {

    /**
     * A mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
