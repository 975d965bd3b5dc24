/*
 * Wraps a list of order entries, each describing a vehicle and the person it belongs to, alongside
 * the fields inherited from Basebean. The accessors only store and return values, and the list
 * reference is kept as given rather than copied.
 */
package com.calletor.driver.bean;

import com.calletor.driver.Utils.Basebean;

import java.util.List;

public class OrderBean extends Basebean {
    /**
     * Object refers to the inner class below, not java.lang.Object, because the inner name shadows
     * it throughout this file.
     */
    private List<Object> object;

    public List<Object> getObject() {
        return object;
    }

    public void setObject(List<Object> object) {
        this.object = object;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing OrderBean instance.
     */
    public class Object{
       private String plate;//车牌
        private String brandName;//列表分组名
        private String userName;//姓名
        private String telephone;//电话
        /**
         * An int flag rather than a boolean; the shown code gives no meaning to particular values.
         */
        private int isRealName;//是否显示信息
        /**
         * The total is a float while the unit price below is a double, so arithmetic mixing the
         * two widens to double.
         */
        private float totalPrice;//价格合计
        private float mileage;//里数
        private String headImg;//头像
        private double price;//价格
        private String displacement;//排量
        /**
         * A plain int, and its setter does no range check.
         */
        private int starLevel;//星级

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setMileage(float mileage) {
            this.mileage = mileage;
        }

        public float getMileage() {
            return mileage;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getPlate() {
            return plate;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setIsRealName(int isRealName) {
            this.isRealName = isRealName;
        }

        public int getIsRealName() {
            return isRealName;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public float getTotalPrice() {
            return totalPrice;
        }
    }
}
