/*
 * Persists the login record and a separate login-state code in the app file cache. It also mirrors
 * the user id, token and state under keys named by XMBSign.Cjs, so other code can read them by
 * those names. delete removes the record, the state and the mirrored id and token keys. isLogin
 * depends only on a stored record with an id, while isLoginSuccess also rejects four specific
 * state codes.
 */
package com.evtatro.sdk.payment.db;

import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.vo.UserLoginVO;

public class UserLoginDb {
	public static final String LOGIN_INFO_KEY = "xuser_login_info";
	public static final String LOGIN_STATE_KEY = "xuser_login_state";

	public static void delete() {
		ACacheUtils.removeObject(LOGIN_INFO_KEY);
		ACacheUtils.removeObject(LOGIN_STATE_KEY);
		ACacheUtils.removeObject(XMBSign.Cjs.user_id.name());
		ACacheUtils.removeObject(XMBSign.Cjs.token.name());
	}

	public static void save(UserLoginVO ailuroVO) {
		ACacheUtils.setAppFileCacheObject(LOGIN_INFO_KEY, ailuroVO);
		// Passing null still overwrites the cached record, but it leaves the mirrored id and token
		// untouched.
		if (null != ailuroVO) {
			ACacheUtils.setAppFileCacheValue(XMBSign.Cjs.user_id.name(), ailuroVO.getId() + "");
			ACacheUtils.setAppFileCacheValue(XMBSign.Cjs.token.name(), ailuroVO.getToken());
		}
	}

	public static UserLoginVO get() {
		return (UserLoginVO) ACacheUtils.getAppFileCacheObject(LOGIN_INFO_KEY);
	}

	public static String getLoginState() {
		return ACacheUtils.getAppFileCacheValue(LOGIN_STATE_KEY);
	}

	public static void saveLoginState(String loginState) {
		ACacheUtils.setAppFileCacheValue(LOGIN_STATE_KEY, loginState);
		// The login_state mirror is written only for a non-empty state, so clearing the state
		// leaves whatever value was mirrored before.
		if (StringUtils.noNullStr(loginState)) {
			ACacheUtils.setCacheValue(XMBSign.Cjs.login_state.name(), loginState);
		}
	}

	public static String getUserID() {
		UserLoginVO userLoginVO = get();
		return null != userLoginVO ? userLoginVO.getId() + "" : null;
	}

	public static String getUserName() {
		// Falls back to the fixed placeholder text when no login record is stored.
		return getUserName("未登录");
	}

	public static String getUserName(String defUserName) {
		UserLoginVO userLoginVO = get();
		return null != userLoginVO ? userLoginVO.getUser_name() : defUserName;
	}

	public static String getToken() {
		UserLoginVO userLoginVO = get();
		return null != userLoginVO ? userLoginVO.getToken() : null;
	}

	public static boolean isLogin() {
		return StringUtils.noNullStr(getUserID());
	}

	public static boolean isLoginSuccess() {
		boolean isLoginSucc = true;
		// With no login at all this returns true. Only a logged-in user whose stored state is
		// exactly -1, -300, -504 or -500 counts as failed; any other state, including null, counts
		// as success.
		if (isLogin()) {
			String loginState = getLoginState();
			boolean isLogDupliState = "-1".equals(loginState);
			boolean isVinState = "-300".equals(loginState);
			boolean isTTlState = "-504".equals(loginState);
			boolean isSignErrState = "-500".equals(loginState);
			isLoginSucc = !isLogDupliState && !isVinState && !isTTlState && !isSignErrState;
		}
		return isLoginSucc;
	}

}
