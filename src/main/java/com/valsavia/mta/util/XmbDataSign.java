/*
 * Turns OkHttp responses into objects: the body is read, passed through XSEUtils.dataDecode, and
 * mapped with Gson. Outgoing request data goes the other way: parameters get XMBSign's trail,
 * become JSON, then pass through XSEUtils.dataEncode. Raw and converted text is logged only when
 * Spu.isSucK(TAG) is true.
 */
package com.valsavia.mta.util;

import com.android.core.XSEUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Response;

/**
 * <li> 对数据进行签名和解析签名
 */
public class XmbDataSign
{

	private static final String TAG = "XmbDataSign";

	public static ResultBean deSignByResult4Obj(Response response) throws IOException
	{
		return (ResultBean) deSign2Obj(response, ResultBean.class);
	}

	public static Object deSign2Obj(Response response, Class<?> cls) throws IOException
	{
		if (Spu.isSucK(TAG)) LogUtils.wTag(TAG, response.toString());

		Object obj = null;
		try
		{
			// OkHttp lets a body be read only once, so callers must not consume it before passing
			// the response here.
			String result = response.body().string();

			String dataStr = deSign(result);
			obj = XMBGson.getGson().fromJson(dataStr, cls);
		} catch (Exception e)
		{
			e.printStackTrace();
			// On any failure, a target of ResultBean or a subtype gets a ResultBean with code -1
			// and the exception text instead of null; other targets get null.
			if (ResultBean.class.isAssignableFrom(cls))
			{
				obj = new ResultBean(-1, e.toString());
			}
		}

		return obj;
	}

	public static <T> ArrayList<T> deSignByResult4List(Class<T> cls, Response response) throws IOException
	{
		if (Spu.isSucK(TAG)) LogUtils.wTag(TAG, response.toString());

		String result = null;
		try
		{
			result = response.body().string();

			result = deSign(result);
		} catch (Exception e)
		{
			e.printStackTrace();
			// Unlike deSign2Obj, read or decode failures here reach the caller as an IOException.
			throw new IOException(e);
		}

		return deSignByResult4List(cls, result);
	}

	/**
	 * 获取result_data，应该是一个List集合
	 *
	 * @param result 完整数据包json字符串
	 */
	public static <T> ArrayList<T> deSignByResult4List(Class<T> cls, String result)
	{
		ArrayList<T> list = null;
		try
		{
			ResultBean resBean = XMBGson.getGson().fromJson(result, ResultBean.class);
			String result_data = resBean.getResult_data();

			// The list exists only after the packet parses, so a bad packet returns null, while a
			// failing element returns the elements added before it.
			list = new ArrayList<T>();

			JsonParser jsonParser = new JsonParser();
			// result_data must hold a JSON array string, and each element is mapped with a plain
			// Gson rather than XMBGson.
			JsonArray jsonArr = jsonParser.parse(result_data).getAsJsonArray();
			for (JsonElement element : jsonArr)
			{
				T model = new Gson().fromJson(element, cls);
				list.add(model);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return list;
	}

	public static String deSign(String dataStr)
	{
		String str = null;
		// Null or empty input skips decoding and returns null.
		if (StringUtils.noNullStr(dataStr))
		{
			str = XSEUtils.dataDecode(dataStr);
			if (Spu.isSucK(TAG))
				LogUtils.wTag(TAG + "deSign", dataStr + "\n" + str);
		}
		return str;
	}

	public static String enSign(String jsonStr)
	{
		String str = null;
		if (StringUtils.noNullStr(jsonStr))
		{
			str = XSEUtils.dataEncode(jsonStr);
			if (Spu.isSucK(TAG))
				LogUtils.wTag(TAG + "enSign", jsonStr + "\n" + str);
		}
		return str;
	}

	public static String buildUrlData(Map<String, String> paramMap)
	{
		// The trail is added before JSON conversion, so it is part of the encoded text.
		Map<String, String> addDataTrail = addDataTrail(paramMap);

		return enSign(XMBGson.getGson().toJson(addDataTrail));
	}

	public static Map<String, String> addDataTrail(Map<String, String> paramMap)
	{
		return XMBSign.addDataTrail(paramMap);
	}

}
