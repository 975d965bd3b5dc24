/*
 * Callbacks that deliver a PositionEntity, one for each lookup kind noted below.
 */
package com.calletor.driver.widget.lib;

public interface OnLocationGetListener  {
  //定位接口
  void onLocationGet(PositionEntity info);
  //反定位接口
  void onRegecodeGet(PositionEntity info);

}
