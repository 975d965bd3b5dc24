package com.calletor.driver.amapactiity.model;

import com.calletor.driver.bean.StringBean;

/**
 * Reply to starting an order: object is the new order's id.
 */
public class NewOrderBean extends StringBean {
}
