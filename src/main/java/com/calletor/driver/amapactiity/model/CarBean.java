/*
 * Gson target for the car lookup reply: the result code plus the car's city id and plate under
 * object.
 */
package com.calletor.driver.amapactiity.model;

import com.calletor.driver.Utils.Basebean;

/**
 * The driver's car: its city and plate.
 */
public class CarBean extends Basebean {

    private Object object;

    public Object getObject() {
        return object;
    }

    /**
     * Inside CarBean, the name Object means this nested class, not java.lang.Object.
     */
    public class Object {

        /**
         * Keeps 0 when the reply has no cityid.
         */
        private int cityid;
        private String plate;

        public int getCityid() {
            return cityid;
        }

        public String getPlate() {
            return plate;
        }
    }
}
