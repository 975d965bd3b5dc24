package com.calletor.driver.widget.lib;

/**
 * Plain mutable holder for a coordinate pair with its address and city; all fields are public, and
 * the no-argument constructor leaves them at their defaults.
 */
public class PositionEntity {

    public PositionEntity(){
        super();
    }
    public PositionEntity(double latitue,double longtitude,String address,String city){
        this.latitue=latitue;
        this.longitude=longtitude;
        this.address=address;
        this.city=city;
    }
    public String address;
    public String city;
    public double latitue;
    public double longitude;
}
