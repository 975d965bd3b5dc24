/*
 * Holds the response to ending an order: Basebean's fields plus one object that carries the
 * Charge, an AlipayBean and a WxpayBean. Each nested type is a plain getter/setter holder, and the
 * top-level object is the only link between them.
 */
package com.calletor.driver.amapactiity.model;

import com.calletor.driver.Utils.Basebean;

import java.io.Serializable;

public class EndOrderBean extends Basebean {

    /**
     * Inside this class the name Object means the nested EndOrderBean.Object, not
     * java.lang.Object, so this field carries the charge and payment holders.
     */
    private Object object;

    public  Object getObject() {
        return object;
    }

    public  void setObject(Object object) {
        this.object = object;
    }

    /**
     * This is a non-static inner class. Each instance keeps a reference to an enclosing
     * EndOrderBean, so code that creates one directly must do it through an outer instance.
     */
    public class WxpayBean {

        /**
         * filePath and tradeNo are stored exactly as given, with no check or formatting.
         */
        private String filePath;
        private String tradeNo;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

    }

    public class AlipayBean {

        private String filePath;
        private String tradeNo;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

    }


    /**
     * This class shadows java.lang.Object throughout EndOrderBean. Any code here that needs the
     * root class must write java.lang.Object in full.
     */
    public class Object {

        private Charge charge;
        private AlipayBean alipayBean;
        private WxpayBean wxpayBean;

        public void setCharge(Charge charge) {
            this.charge = charge;
        }

        public Charge getCharge() {
            return charge;
        }

        public void setAlipayBean(AlipayBean alipayBean) {
            this.alipayBean = alipayBean;
        }

        public AlipayBean getAlipayBean() {
            return alipayBean;
        }

        public void setWxpayBean(WxpayBean wxpayBean) {
            this.wxpayBean = wxpayBean;
        }

        public WxpayBean getWxpayBean() {
            return wxpayBean;
        }

    }

    /**
     * Charge is the only nested holder here declared Serializable, so it can be passed wherever a
     * Serializable is required.
     */
    public class Charge implements Serializable{

        private String orderid;
        /**
         * The total is stored as a float, while the EndOrder request methods take the price as a
         * double.
         */
        private float totalprice;
        private int paystate;

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setTotalprice(float totalprice) {
            this.totalprice = totalprice;
        }

        public float getTotalprice() {
            return totalprice;
        }

        public void setPaystate(int paystate) {
            this.paystate = paystate;
        }

        public int getPaystate() {
            return paystate;
        }

    }

}
