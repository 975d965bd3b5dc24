/*
 * Holds a new-order response: Basebean's fields plus an object whose single member is the Order,
 * with its ids, city, start point, begin time, state and order number. AMapPresenterImpl hands the
 * whole bean to the view through setNewOrder, so readers reach the order as
 * getObject().getOrder().
 */
package com.calletor.driver.amapactiity.model;

import com.calletor.driver.Utils.Basebean;

public class NewBean extends Basebean {



    /**
     * The type here is the nested NewBean.Object, which shadows java.lang.Object throughout this
     * class.
     */
    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * This is a non-static inner class, so every Order is tied to an enclosing NewBean instance.
     */
    public class Order {

        /**
         * id is a String while cityid, driverid and passengerid are ints. Most AMap request
         * methods likewise take the order id as a String, though NowLocation takes an int orderid.
         */
        private String id;
        private int cityid;
        private String source;
        private String begintime;
        private int driverid;
        private String carplate;
        /**
         * The start point is kept as one String. EndOrder likewise takes its finish coordinate as
         * a single String rather than as a latitude and longitude.
         */
        private String startcoordinate;
        /**
         * state is a plain int code, and this class does no range check on it.
         */
        private int state;
        private int promoter;
        private int passengerid;
        private String orderNo;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public int getCityid() {
            return cityid;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setDriverid(int driverid) {
            this.driverid = driverid;
        }

        public int getDriverid() {
            return driverid;
        }

        public void setCarplate(String carplate) {
            this.carplate = carplate;
        }

        public String getCarplate() {
            return carplate;
        }

        public void setStartcoordinate(String startcoordinate) {
            this.startcoordinate = startcoordinate;
        }

        public String getStartcoordinate() {
            return startcoordinate;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setPromoter(int promoter) {
            this.promoter = promoter;
        }

        public int getPromoter() {
            return promoter;
        }

        public void setPassengerid(int passengerid) {
            this.passengerid = passengerid;
        }

        public int getPassengerid() {
            return passengerid;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

    }

    /**
     * This wrapper's only field is the order. getOrder() returns null until setOrder has been
     * called.
     */
    public class Object {

        private Order order;

        public void setOrder(Order order) {
            this.order = order;
        }

        public Order getOrder() {
            return order;
        }

    }




}
