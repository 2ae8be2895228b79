/*
 * Holds a total, a footer and a list of rows, each row a set of six string flags; all accessors
 * store and return values unchanged. It shares the total and rows layout with LiftBean but adds
 * footer and uses a different row type.
 */
package com.TorleVo.nbgApp.bean;

import java.util.List;

public class LiftTagBean {
    private String total;
    private String footer;
    /**
     * Null until setRows is called or parsing finds a rows key, so an absent list must be handled
     * before iterating.
     */
    private List<rowsBean> rows;
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public List<rowsBean> getRows() {
        return rows;
    }

    public void setRows(List<rowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested like LiftBean.rowsBean; the two are unrelated types despite the shared simple
     * name, so imports must name the right outer class.
     */
    public static class rowsBean {
        private String carsFlag;
        private String trainFlag;
        private String othersFlag;
        private String unloadFlag;
        private String alarmPageFlag;
        private String loadFlag;

        public String getCarsFlag() {
            return carsFlag;
        }

        public void setCarsFlag(String carsFlag) {
            this.carsFlag = carsFlag;
        }

        public String getTrainFlag() {
            return trainFlag;
        }

        public void setTrainFlag(String trainFlag) {
            this.trainFlag = trainFlag;
        }

        public String getOthersFlag() {
            return othersFlag;
        }

        public void setOthersFlag(String othersFlag) {
            this.othersFlag = othersFlag;
        }

        public String getUnloadFlag() {
            return unloadFlag;
        }

        public void setUnloadFlag(String unloadFlag) {
            this.unloadFlag = unloadFlag;
        }

        public String getAlarmPageFlag() {
            return alarmPageFlag;
        }

        public void setAlarmPageFlag(String alarmPageFlag) {
            this.alarmPageFlag = alarmPageFlag;
        }

        public String getLoadFlag() {
            return loadFlag;
        }

        public void setLoadFlag(String loadFlag) {
            this.loadFlag = loadFlag;
        }
    }
}
