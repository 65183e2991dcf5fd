/*
 * Wraps one private SharedPreferences file in a single lazily built instance, created from
 * AppConfig.context on the first getInstance call. Keyed values go through the PrefKey enum, whose
 * text is the stored key, while lists use raw string keys and are stored as Gson JSON text. Every
 * write goes through one shared editor and is committed at once, synchronously.
 */
package com.rensanix.futvres.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensanix.futvres.base.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {
	private static PreferenceHelper instance;
	/**
	 * A single editor reused by every write; each method commits right after its change.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public static PreferenceHelper getInstance(){
		if(instance == null)
			instance = new PreferenceHelper(AppConfig.context);
		return instance;
	}

	private PreferenceHelper(Context context) {
		preferences = context.getSharedPreferences("hrx_lott",Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public void removeKey(PrefKey key) {
		editor.remove(key.getText());
		editor.commit();
	}

	public void putString(PrefKey key, String value) {
		editor.putString(key.getText(), value);
		editor.commit();
	}

	public String getString(PrefKey key, String defValue) {
		return preferences.getString(key.getText(), defValue);
	}

	/**
	 * 保存对象(list)
	 * @param key key
	 * @param list list
	 * @param <T> t
	 */
	public <T> void putList(String key, List<T> list) {
		// A null or empty list writes nothing, so any list stored earlier stays rather than being
		// cleared.
		if(list != null && list.size() > 0) {
			String str = new Gson().toJson(list);
			editor.putString(key, str);
			editor.commit();
		}
	}

	/**
	 * 获取对象(list)
	 * @param key key
	 * @param classType class
	 * @param <T> t
	 * @return list
	 */
	public <T> List<T> getList(String key, Class<T> classType) {
		List<T> list = new ArrayList<T>();
		// A missing key returns a new empty list; this method never returns null.
		String str = preferences.getString(key, null);
		if(str == null)
			return list;
		try {
			Gson gson = new Gson();
			// Each element is decoded into classType on its own, so stored [{...},{...}] yields
			// two objects. A parse error ends the loop, and the elements read before it are still
			// returned.
			JsonArray array = new JsonParser().parse(str).getAsJsonArray();
			for(JsonElement elem : array) {
				list.add(gson.fromJson(elem, classType));
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public void putInt(PrefKey key, int value) {
		editor.putInt(key.getText(), value);
		editor.commit();
	}

	public int getInt(PrefKey key, int defValue) {
		return preferences.getInt(key.getText(), defValue);
	}

	public enum PrefKey {
		/**
		 * 是否登录
		 */
		LOGINSTATE("loginState"),
		/**
		 * 存储的用户名
		 */
		USERNAME("userName"),
		/**
		 * 存储的用户手机号
		 */
		USERTEL("userTel"),
		/**
		 * 用户Token
		 */
		USERTOKEN("userToken"),
		/**
		 * 用户id
		 */
		USERID("userId"),
		/**
		 * 收藏总数
		 */
		SCNUM("scNum"),
		/**
		 * 反馈总数
		 */
		FBNUM("fbNum"),
		/**
		 * The followed list, written by putList.
		 */
		GZLIST("gz_list"),
		/**
		 * 引导页的状态
		 */
		GUIDESTATE("guide_activity"),
		/**
		 * 备用线路地址
		 */
		ALTERNATEURL("alternate_url");

		/**
		 * The string actually used as the preference key.
		 */
		String text;

		private PrefKey(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

}
