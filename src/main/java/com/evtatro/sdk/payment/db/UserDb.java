/*
 * Keeps one UserVO in the app file cache under USER_INFO_KEY. Each getter reads the whole object
 * again and returns null when nothing is stored. hasUserInfo counts a user as present only when
 * the stored user name is non-empty.
 */
package com.evtatro.sdk.payment.db;

import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.StringUtils;
import com.evtatro.sdk.payment.vo.UserVO;

public class UserDb {
	public static final String USER_INFO_KEY = "xuser_user_info";

	public static void delete() {
		ACacheUtils.removeObject(USER_INFO_KEY);
	}

	public static void save(UserVO userVO) {
		ACacheUtils.setAppFileCacheObject(USER_INFO_KEY, userVO);
	}

	public static UserVO get() {
		return (UserVO) ACacheUtils.getAppFileCacheObject(USER_INFO_KEY);
	}

	public static String getUserID() {
		UserVO userVO = get();
		// Concatenating with an empty string turns the numeric id into text, so an id of 42 comes
		// back as "42".
		return null != userVO ? userVO.getId() + "" : null;
	}

	public static String getUserName() {
		UserVO userVO = get();
		return null != userVO ? userVO.getUser_name() : null;
	}

	public static String getUserPsk() {
		UserVO userVO = get();
		return null != userVO ? userVO.getUser_psk() : null;
	}

	public static boolean hasUserInfo() {
		return StringUtils.noNullStr(getUserName());
	}

}
