/*
 * Carries an authorization result that came with products to buy: the error node plus the per-time
 * and monthly product lists. AuthenticationTask fills it and sends it as a handler message object.
 */
package com.huawei.phone.mqm.right.bean;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Product;

import java.util.List;

public class SubscribeProduct {
	 private ErrorStringNode errorNode;
	 /**
	  * Both lists stay null until their setters are called.
	  */
	 private List<Product> timeProduct = null;
	 private List<Product> monthProduct = null;
	 
	public ErrorStringNode getErrorNode() {
		return errorNode;
	}

	public void setErrorNode(ErrorStringNode errorNode) {
		this.errorNode = errorNode;
	}

	public List<Product> getTimeProduct() {
		return timeProduct;
	}
	public void setTimeProduct(List<Product> timeProduct) {
		this.timeProduct = timeProduct;
	}
	public List<Product> getMonthProduct() {
		return monthProduct;
	}
	public void setMonthProduct(List<Product> monthProduct) {
		this.monthProduct = monthProduct;
	}
}
