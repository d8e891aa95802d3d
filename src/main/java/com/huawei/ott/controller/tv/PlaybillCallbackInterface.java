package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.node.PlayBill;

import java.util.List;
import java.util.Map;

/**
 * 
 * The interface of TvPlayBillControllerInterface about the callback results
 * 
 * 
 */
public interface PlaybillCallbackInterface {
	// query playbill list exception
	public static final int QUERY_PLAYBILL_EXCEPTION = -1;
	// query playbill context exception
	public static final int QUERY_PLAYBILL_CONTEXT_EXCEPTION = -2;

	/**
	 * query playbill list success
	 * 
	 * @param playBillList
	 */
	void onQueryPlaybillListSuccess(List<PlayBill> playBillList);

	/**
	 * query playbill list success, with the playbill playing now
	 * 
	 * @param PlayBills
	 * @param playBillTime
	 *            the playbill playing now, or null
	 * @param date
	 * @param id
	 *            channel id
	 */
	void onQueryPlaybillListSuccess(List<PlayBill> PlayBills,
			PlayBillTime playBillTime, String date, String id);

	/**
	 * query current playbill list success
	 * 
	 * @param playBillList
	 */
	void onQueryCurrentPlaybillListSuccess(List<PlayBill> playBillList);

	/**
	 * query playbill context success
	 * 
	 * @param map
	 */
	void onQueryPlayBillContext(Map<String, List<PlayBill>> map);

	/**
	 * common error
	 * 
	 * @param errorcode
	 */
	void onException(int errorcode);

}
