/*
 * Wraps a total and a list of rows, each row holding seven string fields whose names match those
 * of LiftItem, without its check flag. The setters store values as given, so tarpaulinStatus here
 * keeps the raw code, while LiftItem.setTarpaulinStatus turns codes 1 to 4 into display text.
 */
package com.TorleVo.nbgApp.bean;

import java.util.List;

public class LiftBean {
        /**
         * total is kept as a String, so it must be parsed before any numeric use.
         */
        private String total;
        /**
         * Null until setRows is called; with Gson, a response lacking a rows key also leaves it
         * null, so readers need to check it before iterating.
         */
        private List<rowsBean> rows;
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<rowsBean> getRows() {
            return rows;
        }

        public void setRows(List<rowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested, so Gson can create it without an enclosing LiftBean instance; the
         * lower-case name is used as it stands.
         */
        public static class rowsBean {
            private String cargoKind;
            private String passWgt;
            private String yardNam;
            private String tarpaulinStatus;
            private String locNam;
            private String locCod;
            private String yardCod;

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

            public void setTarpaulinStatus(String tarpaulinStatus) {
                this.tarpaulinStatus = tarpaulinStatus;
            }

            public String getLocNam() {
                return locNam;
            }

            public void setLocNam(String locNam) {
                this.locNam = locNam;
            }

            public String getLocCod() {
                return locCod;
            }

            public void setLocCod(String locCod) {
                this.locCod = locCod;
            }

            public String getYardCod() {
                return yardCod;
            }

            public void setYardCod(String yardCod) {
                this.yardCod = yardCod;
            }
        }
}
