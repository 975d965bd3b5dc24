package com.calletor.driver.amapactiity.model;

import com.calletor.driver.Utils.Basebean;

import java.util.List;

/**
 * The stored route of an order, one point per trace upload.
 */
public class HistoryBean extends Basebean {

    private List<Object> object;

    public List<Object> getObject() {
        return object;
    }

    public class Object {

        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
