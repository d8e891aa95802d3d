package com.huawei.ott.controller.npvr;

/**
 * A separate type from RecoedStatus despite the shared constant names.
 */
public enum RecordAction {
	RECORD, // 正在录制
	STOP, // 停止录制
	DELETE, // 删除录制
}
