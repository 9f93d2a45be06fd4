package com.quatetra.pushxg.impl;

/**
 * 绑定、解绑操作结果回调接口
 */
public interface  XGAccountCallBack {

	/**
	 * 操作成功
	 * @param data 可能是token ||  成功信息
     */
	void onConfigSuccess(Object data, int flag);

	/**
	 * 操作失败
	 * @param data 返回的是token
     * @param errCode 错误code
     * @param msg 错误信息
     */
	void onConfigFail(Object data, int errCode, String msg);


}
