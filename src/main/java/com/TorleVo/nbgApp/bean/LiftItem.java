/*
 * Serializable row with seven string fields and a check flag. Only setTarpaulinStatus transforms
 * its input, mapping status codes to display text, and every other setter stores the value as
 * given.
 */
package com.TorleVo.nbgApp.bean;

import java.io.Serializable;

public class LiftItem implements Serializable {

    private String cargoKind;
    private String passWgt;
    private String yardNam;
    private String tarpaulinStatus;
    private String locNam;
    /**
     * Starts false; LiftBean.rowsBean has no matching field.
     */
    private boolean check;
    private String yardCod;
    private String locCod;

    public String getCargoKind() {
        return cargoKind;
    }

    public void setCargoKind(String cargoKind) {
        this.cargoKind = cargoKind;
    }

    public String getPassWgt() {
        return passWgt;
    }

    public void setPassWgt(String passWgt) {
        this.passWgt = passWgt;
    }

    public String getYardNam() {
        return yardNam;
    }

    public void setYardNam(String yardNam) {
        this.yardNam = yardNam;
    }

    public String getTarpaulinStatus() {
        return tarpaulinStatus;
    }

    //状态码转换为显示文字，其他值不改变当前状态
    public void setTarpaulinStatus(String tarpaulinStatus) {
        // The argument must not be null, and the field stays null until a known code arrives.
        // Example: "2" sets 半掀 and "4" sets ""; passing back the getter's result, such as 半掀,
        // matches no branch and leaves the field as it is.
        if(tarpaulinStatus.equals("4")){
            this.tarpaulinStatus = "";

        }else if(tarpaulinStatus.equals("1")){
            this.tarpaulinStatus = "全掀";
        }else if(tarpaulinStatus.equals("2")){
            this.tarpaulinStatus = "半掀";
        }else if(tarpaulinStatus.equals("3")){
            this.tarpaulinStatus = "覆盖";
        }
    }

    public String getLocNam() {
        return locNam;
    }

    public void setLocNam(String locNam) {
        this.locNam = locNam;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getYardCod() {
        return yardCod;
    }

    public void setYardCod(String yardCod) {
        this.yardCod = yardCod;
    }

    public String getLocCod() {
        return locCod;
    }

    public void setLocCod(String locCod) {
        this.locCod = locCod;
    }
}
