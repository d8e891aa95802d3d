package com.huawei.ott.controller.npvr;

import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.request.AddPVRRequest;
import com.huawei.ott.model.mem.request.PeriodPVRMgmtRequest;

/**
 * Controller for network recordings: single tasks, periodic tasks and their sub-tasks, plus
 * recording space and playbill queries. Operations return an int code rather than the loaded data.
 * NpvrCallbackInterface declares matching success and failure methods for each kind of operation.
 */
public interface NpvrControllerInterface {

	/**
	 * load my PvrTask periodTask periodSubTask
	 * */
	int loadMyRecordsInfo() ;
	
	/**
	 * load my PvrTask periodTask periodSubTask from cache
	 * 
	 * */
	int loadMyRecordsInfoFromCache();
	
	/**
	 * load my PvrTask periodTask periodSubTask by status from cache
	 * */
	int loadMyRecordsInfoByStatus(String status,boolean isvod);
	/**
	 * @return loadMySpace info
	 * */
	int loadMySpace();
	
	/**
	 * 
	 * @param pid
	 *            playbill programID
	 * @return pvrTask of the program
	 */
	PvrTask getPvrTask(String pid);

	/**
	 * 
	 * @param channelNo
	 * @return durational pvrTask of the channel
	 */
	PvrTask getDurationalPvrTask(String channelNo);
	/**
	 *
	 * @param channelNO
	 *            channel channelNO
	 * @param playBillName
	 *            playbill Name
	 * @return RepeatedPeriodTask has request fileld condition
	 */
	PeriodPvrTask getRepeatedPeriodPvrTask(String channelNO, String playBillName);

	/**
	 *
	 * @param channelNO
	 *            channel channelNO
	 * @param playBillName
	 *            playbill Name
	 * @return SeasonalPeriodTask has request fileld condition
	 */
	PeriodPvrTask getPeriodPvrTask(String channelNO, String playBillName);

	/**
	 * 
	 * @param periodPvrTask
	 *            periodPvrTask
	 * @return update periodPvrTask
	 */
	
	int updatePeriodPVRTask(PeriodPvrTask periodPvrTask);

	/**
	 * 
	 * @param periodPvrTask
	 *            periodpvrTask
	 * 
	 * @return delete periodPvrTask
	 */
	
	int deletePeriodPVRTask(PeriodPvrTask periodPvrTask);

	/**
	 * 
	 * @param req
	 *            periodPvrTask request
	 * @return add periodPvrTask
	 */
	
	int addPeriodPvrManagementTask(PeriodPVRMgmtRequest req);

	/**
	 * 
	 * @param pvrTask
	 *            update PvrTask
	 * @return updatedCode
	 */
	
	int updatePVRTask(PvrTask pvrTask);

	/**
	 * 
	 * @param pvrTask
	 *            delete PvrTask
	 * @return deleteCode
	 */
	
	int deletePVRTask(PvrTask pvrTask);

	/**
	 * 
	 * @param addPVRRequest
	 *            add PvrTask
	 * @return addCode
	 */
	
	int addPVRTask(AddPVRRequest addPVRRequest,String tips);

	/**
	 * 
	 * @param pvrTask
	 *            use load PeriodSubTask
	 * @return loadCode
	 */
	
	int loadSubPvRTask(PeriodPvrTask pvrTask);

	/**
	 *
	 * @param task
	 */
	void cancelTask(long task);
	/**
	 * load all Appointement List 
	 * @param begin
	 *            AppointmentTime
	 * @param end
	 *            AppointmentTime
	 * @param channelno
	 *            channel number
	 * @param isqueryAll
	 * @return AppointListCode
	 */
	int queryPlaybillList( String begin,
			String end, String channelno, int isqueryAll);
}
