/*
 * Gson target for the login reply: the result code inherited from Basebean plus one driver record
 * under object. The record's fields are plain values with a setter and a getter each and no
 * checks. Gson fills them from the reply, and the rest of the app reads them, for example the id
 * used to build request URLs. A field missing from the reply keeps its Java default: null for
 * strings and 0 for numbers.
 */
package com.calletor.driver.loginactivity.model;

import com.calletor.driver.Utils.Basebean;

/**
 * Both login requests in LoginModelImpl parse their replies into this class.
 */
public class LoginBean extends Basebean {
    /**
     * Null when the reply has no object, in which case getObject().getId() throws
     * NullPointerException.
     */
    private Object object;
    public void setObject(Object object) {
        this.object = object;
    }
    public Object getObject() {
        return object;
    }
    /**
     * Inside LoginBean, the name Object means this nested class, not java.lang.Object.
     */
    public class Object{
        /**
         * Gson matches fields by name, so each field name must equal its key in the reply; a
         * renamed field silently keeps its default.
         */
        private int id;
        private String username;
        /**
         * Kept exactly as the server returns it.
         */
        private String userpwd;
        private String realname;
        private String telephone;
        private String idcard;
        private String gender;
        private String headimg;
        private String licenseimg;
        private String secondtel;
        private String linkman;
        private String idcardimg;
        private String address;
        /**
         * Times are kept as the server's strings and never parsed here.
         */
        private String regtime;
        private int state;
        /**
         * After a LoginValidation request, holds the code the server made, as the note in
         * LoginModelImpl describes.
         */
        private String remark;
        /**
         * An int, so it is 0 when the reply has no carid.
         */
        private int carid;
        /**
         * last_lat and last_lnt are doubles and stay 0.0 when the reply leaves them out.
         */
        private double last_lat;
        private double last_lnt;
        /**
         * Kept as a string, like regtime.
         */
        private String last_record_time;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsername() {
            return username;
        }

        public void setUserpwd(String userpwd) {
            this.userpwd = userpwd;
        }

        public String getUserpwd() {
            return userpwd;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setLicenseimg(String licenseimg) {
            this.licenseimg = licenseimg;
        }

        public String getLicenseimg() {
            return licenseimg;
        }

        public void setSecondtel(String secondtel) {
            this.secondtel = secondtel;
        }

        public String getSecondtel() {
            return secondtel;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setIdcardimg(String idcardimg) {
            this.idcardimg = idcardimg;
        }

        public String getIdcardimg() {
            return idcardimg;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setCarid(int carid) {
            this.carid = carid;
        }

        public int getCarid() {
            return carid;
        }

        public void setLast_lat(double last_lat) {
            this.last_lat = last_lat;
        }

        public double getLast_lat() {
            return last_lat;
        }

        public void setLast_lnt(double last_lnt) {
            this.last_lnt = last_lnt;
        }

        public double getLast_lnt() {
            return last_lnt;
        }

        public void setLast_record_time(String last_record_time) {
            this.last_record_time = last_record_time;
        }

        public String getLast_record_time() {
            return last_record_time;
        }
    }
}
