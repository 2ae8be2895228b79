/*
 * Serializable bean pairing the DEPT_COD/DEPT_NAM, BERTH_COD/BERTH_NAM and classId/classNam text
 * values with a boolean selection flag that starts false. Every setter stores its argument
 * unchanged, including null and the text "null", unlike the "null"-to-empty setters in the yard
 * plan bean.
 */
package com.TorleVo.nbgApp.bean.kpi;

import java.io.Serializable;

public class KpiSelect implements Serializable {
	private String DEPT_COD;
	private String DEPT_NAM;
	private String BERTH_COD;
	private String BERTH_NAM;
	private String classId;
	private String classNam;
	private boolean ischeck;

	public String getDEPT_COD() {
		return DEPT_COD;
	}

	public void setDEPT_COD(String DEPT_COD) {
		this.DEPT_COD = DEPT_COD;
	}

	public String getDEPT_NAM() {
		return DEPT_NAM;
	}

	public void setDEPT_NAM(String DEPT_NAM) {
		this.DEPT_NAM = DEPT_NAM;
	}

	public String getBERTH_COD() {
		return BERTH_COD;
	}

	public void setBERTH_COD(String BERTH_COD) {
		this.BERTH_COD = BERTH_COD;
	}

	public String getBERTH_NAM() {
		return BERTH_NAM;
	}

	public void setBERTH_NAM(String BERTH_NAM) {
		this.BERTH_NAM = BERTH_NAM;
	}

	/**
	 * The flag is read through ischeck(), not through an isIscheck or getIscheck method, so code
	 * must call this exact name; it returns false until setIscheck(true) runs.
	 */
	public boolean ischeck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	public String getClassNam() {
		return classNam;
	}

	public void setClassNam(String classNam) {
		this.classNam = classNam;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}
}
