/*
 * Validates user-entered credentials with regular expressions and moves keyboard focus to an input
 * field; each check returns false for null or empty input before any matching.
 */
package com.evtatro.sdk.payment.utils;

import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.normedex.sdk.utils.StringUtils;

import java.util.regex.Pattern;

public class DataCheckUtils {
	/**
	 * 验证密码
	 */
	public static boolean isValidPsk(String psk) {
		if (StringUtils.noNullStr(psk)) {
			// \x21-\x7e is printable ASCII without the space, so "abc 123" fails and "abc!23"
			// passes; the length must be 6 to 20 characters.
			return Pattern.matches("^[\\x21-\\x7e]{6,20}$", psk);
		}
		return false;
	}

	/**
	 * 验证用户名
	 */
	public static boolean isValidUserName(String userName) {
		if (StringUtils.noNullStr(userName)) {
			return Pattern.matches("^[\\x21-\\x7e]{5,20}$", userName);
		}
		return false;
	}

	/**
	 * 验证手机号
	 */
	public static boolean isValidMobile(String mobile) {
		if (StringUtils.noNullStr(mobile)) {
			return Pattern.matches("^(13|14|15|18|17|19|16)[0-9]{9}$", mobile);
		}
		return false;
	}

	public static void requestFocus(EditText editText) {
		if (null != editText) {
			editText.requestFocus();
			KeyboardUtils.showSoftInput(editText);
		}
	}
}
