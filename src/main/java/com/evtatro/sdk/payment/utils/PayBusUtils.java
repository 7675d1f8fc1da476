/*
 * Wraps BusUtils so that payment events travel as a Msg carrying an int code from Type and an
 * optional payload, by default on the single tag TAG_RECEIVE_PAY_MSG. post delivers only to
 * current subscribers, while postSticky keeps the event for subscribers that register later. Both
 * log the send only when Spu.isSucK enables this tag.
 */
package com.evtatro.sdk.payment.utils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.utils.Spu;

import java.io.Serializable;

public class PayBusUtils {
	private static final String TAG = "PayBusUtils";
	public static final String TAG_RECEIVE_PAY_MSG = "tag_receive_pay_msg";
	/**
	 * An alias of TAG_RECEIVE_PAY_MSG, so subscribers using either name receive the same events.
	 */
	public static final String PAY_BUS_TAG = TAG_RECEIVE_PAY_MSG;

	public static void post(int what, Object obj) {
		post(TAG_RECEIVE_PAY_MSG, what, obj);
	}

	public static void post(String tag, int what, Object obj) {
		BusUtils.post(tag, new Msg(what, obj));
		if (Spu.isSucK(TAG)) {
			LogUtils.iTag(TAG, "发送普通事件-->tag=" + tag + ",what=" + what + ",obj=" + obj);
		}
	}

	public static void postSticky(int what, Object obj) {
		postSticky(TAG_RECEIVE_PAY_MSG, what, obj);
	}

	public static void postSticky(String tag, int what, Object obj) {
		BusUtils.postSticky(tag, new Msg(what, obj));
		if (Spu.isSucK(TAG)) {
			LogUtils.iTag(TAG, "发送粘性事件-->tag=" + tag + ",what=" + what + ",obj=" + obj);
		}
	}

	/**
	 * The payment flow codes pair a success and a failure value per step: 1101/1102 order,
	 * 1201/1202 parse, 1301/1302 sign check, and 1401 to 1403 payment. Receivers compare Msg.what
	 * against these values.
	 */
	public static class Type {
		public static final int MSG_GET_ORDER_SUCCESS = 1101;
		public static final int MSG_GET_ORDER_FAILED = 1102;
		public static final int MSG_GET_ORDER_PARSE_SUCCESS = 1201;
		public static final int MSG_GET_ORDER_PARSE_FAILED = 1202;
		public static final int MSG_VERIFY_SIGN_SUCCESS = 1301;
		public static final int MSG_VERIFY_SIGN_FAILED = 1302;
		public static final int MSG_PAY_SUCCESS = 1401;
		public static final int MSG_PAY_FAILED = 1402;
		public static final int MSG_PAY_CANCEL = 1403;

		public static final int MSG_START_NOTICE = 1024;
		public static final int MSG_STOP_NOTICE = 1025;

		public static final int MSG_TIP_SHOW = 2001;
		public static final int MSG_TIP_CLOSE = 2002;
		public static final int MSG_NET_FAILED = 2044;
	}

	public static class Msg implements Serializable {
		private static final long serialVersionUID = 4586101451787739573L;
		public int what, arg1, arg2;
		public Object obj;

		public Msg() {
		}

		public Msg(int what, Object obj) {
			this();
			this.what = what;
			this.obj = obj;
		}

		public Msg(int what, Object obj, int arg1, int arg2) {
			this(what, obj);
			this.arg1 = arg1;
			this.arg2 = arg2;
		}

	}
}
