/*
 * Splits a space amount by 60 into decimal hours, whole hours and leftover minutes, all fixed at
 * construction.
 */
package com.huawei.ott.controller.npvr;

import android.annotation.SuppressLint;

import java.io.Serializable;

public class PvrSpace implements Serializable {

	private int space;
	private boolean isHour = true;
	private double hour;
	private int hours;
	private int minutes;

	@SuppressLint("NewApi")
	public PvrSpace(int space) {
		this.space = space;
		// For example, space 150 gives hour 2.5, hours 2 and minutes 30.
		hour = (space / 60.0);
		hours = space / 60;
		minutes = space % 60;
		isHour = true;
	}

	public boolean isHour() {
		return isHour;
	}

	public void setHour(boolean isHour) {
		this.isHour = isHour;
	}

	public double getHour() {
		// Rounds to one decimal place: 2.46 becomes 24.6, rounds to 25 and returns 2.5.
		double longvalue = Math.round(hour * 10);
		return longvalue / 10;
	}

	public void setHours(double hour) {
		this.hour = hour;
	}

	public int getHours() {
		return hours;
	}

	public int getMinutes() {
		return minutes;
	}

	public int getSpace() {
		return space;
	}

	/**
	 * Only changes the stored amount; hour, hours and minutes keep the values the constructor
	 * derived.
	 */
	public void setSpace(int space) {
		this.space = space;
	}

}
