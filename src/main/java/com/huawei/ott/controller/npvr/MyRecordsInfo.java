/*
 * Holds one snapshot of recording data (space figures, single and periodic task lists and a task
 * container) that is handed to the NpvrCallbackInterface load callbacks. This object owns both
 * task lists. Their setters copy entries into them, while the getters return the live lists.
 */
package com.huawei.ott.controller.npvr;

import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PvrList;
import com.huawei.ott.model.mem.node.PvrTask;

import java.util.ArrayList;
import java.util.List;

public class MyRecordsInfo {

	private PvrSpace mPvrSpace;

	private PvrSpace allPvrSpace;
	private PvrSpace usedPvrSpace;
	/**
	 * Starts at 240 until setAbsolutLength replaces it.
	 */
	private int absolutLength=240;

	private List<PvrTask> pvrTaskList = new ArrayList<PvrTask>();
	private List<PeriodPvrTask> periodPvrTaskList = new ArrayList<PeriodPvrTask>();
	private PvrList pvrList=new PvrList();

	
	

	public int getAbsolutLength() {
		return absolutLength;
	}


	public void setAbsolutLength(int absolutLength) {
		this.absolutLength = absolutLength;
	}




	public PvrSpace getPvrSpace() {
		return mPvrSpace;
	}


	public void setPvrSpace(PvrSpace mPvrSpace) {
		this.mPvrSpace = mPvrSpace;
	}


	public PvrSpace getUsedPvrSpace() {
		return usedPvrSpace;
	}


	public void setUsedPvrSpace(PvrSpace usedPvrSpace) {
		this.usedPvrSpace = usedPvrSpace;
	}


	public PvrSpace getAllPvrSpace() {
		return allPvrSpace;
	}


	public void setAllPvrSpace(PvrSpace allSpace) {
		this.allPvrSpace = allSpace;
	}




	public List<PvrTask> getPvrTaskList() {
		return pvrTaskList;
	}


	/**
	 * Clears the owned list and then copies the given entries in, so later changes to the caller's
	 * list do not show here. Passing null leaves the list empty rather than null.
	 */
	public void setPvrTaskList(List<PvrTask> pvrTaskList) {
		this.pvrTaskList.clear();
		if (pvrTaskList != null) {
			this.pvrTaskList.addAll(pvrTaskList);
		}
	}

	public PvrList getPvrList() {
		return pvrList;
	}


	/**
	 * Replaces the reference, unlike the list setters, so null is stored as given.
	 */
	public void setPvrList(PvrList pvrList) {
		this.pvrList = pvrList;
	}


	public List<PeriodPvrTask> getPeriodPvrTaskList() {
		return periodPvrTaskList;
	}


	/**
	 * Follows the same copy rule as setPvrTaskList: null empties the list, and anything else
	 * replaces its contents.
	 */
	public void setPeriodPvrTaskList(List<PeriodPvrTask> periodPvrTaskList) {
		this.periodPvrTaskList.clear();
		if (periodPvrTaskList != null) {
			this.periodPvrTaskList.addAll(periodPvrTaskList);
		}
	}




}
