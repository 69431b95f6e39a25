/*
 * Persists app values in private SharedPreferences files. Most values go through putObject and
 * getObject, which store a value as Base64 text of its Java serialization in "local_store" under a
 * fixed key. The token, user, cart amount and custom URL accessors only cast what getObject
 * returns. The user field setters read the stored UserBean, change one field and write it back.
 * The splash flag and the "today" int use their own files with native types. Every write uses
 * commit, which is synchronous.
 */
package com.torranor.material.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torranor.material.network.bean.UserBean;
import com.tencent.bugly.crashreport.CrashReport;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储
 */
public class PreferenceStore {

    public static void remove(String key, Context mContext) {
        // This does not delete the key. It stores an empty string, which getObject then reads back
        // as null.
        clearValue(key, mContext);
    }

    private static void clearValue(String key, Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("local_store", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, "");
        editor.commit();
    }

    public static Object getObject(Context mContext, String key) {
        Object obj = null;
        SharedPreferences sp = mContext.getSharedPreferences("local_store", Context.MODE_PRIVATE);
        String wordBase64 = sp.getString(key, "");
        // An absent key and a removed key both read as "", so both return null.
        if (ValueUtils.isStringEmpty(wordBase64)) {
            return null;
        }
        // 读取字节
        byte[] base64 = wordBase64.getBytes();
        // This decodes what putObject wrote with Base64.encodeBase64. The two calls must stay paired.
        byte[] bytes = Base64.decodeBase64(base64);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream bis;
        try {
            bis = new ObjectInputStream(bais);
            try {
                // 读取对象
                obj = (Object) bis.readObject();
            } catch (ClassNotFoundException e) {
                CrashReport.postCatchedException(e);
            }
        } catch (IOException e1) {
            // Stream or decode failures are reported to CrashReport, and the method returns null
            // instead of throwing.
            CrashReport.postCatchedException(e1);
        }
        return obj;
    }

    /**
     * 序列化对象并保存
     */
    public static <T> void putObject(Context mContext, T object, String key) {
        // object must be Serializable. Otherwise writeObject throws, the exception is reported to
        // CrashReport, and the previously stored value stays.
        SharedPreferences sp = mContext.getSharedPreferences("local_store", Context.MODE_PRIVATE);
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成字符串
            String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, oAuth_Base64);
            editor.commit();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 判断是否显示启动页
     */
    public static boolean isSplash(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("isSplash", Context.MODE_PRIVATE);
        // Defaults to true until markSplashShown has written false.
        return sp.getBoolean("isSplash", true);
    }

    /**
     * 标记启动页已显示
     */
    public static void markSplashShown(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("isSplash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isSplash", false);
        editor.commit();
    }

    public static void setCartAmount(Context mContext, double cartAmount) {
        // The double is autoboxed to Double before it is serialized.
        putObject(mContext, cartAmount, "cartAmount");
    }

    public static double getCartAmount(Context mContext) {
        // Nothing stored yet reads as 0.
        Object cartAmount = getObject(mContext, "cartAmount");
        // The stored Double is unboxed. A value of another type under this key would throw
        // ClassCastException.
        return cartAmount == null ? 0 : (double) cartAmount;
    }

    /**
     * 自定义url
     */
    public static void setCustomUrl(Context mContext, String customUrl) {
        putObject(mContext, customUrl, "customUrl");
    }

    public static String getCustomUrl(Context mContext) {
        // Returns null when no custom URL has been stored or after remove.
        return (String) getObject(mContext, "customUrl");
    }

    /**
     * token模块
     */
    public static String getToken(Context context) {
        return (String) PreferenceStore.getObject(context, "token");
    }

    public static void setToken(Context mContext, String token) {
        PreferenceStore.putObject(mContext, token, "token");
    }

    /**
     * 用户实体对象模块
     */
    public static UserBean getUser(Context context) {
        return (UserBean) PreferenceStore.getObject(context, "UserData");
    }

    public static void setUser(Context mContext, UserBean user) {
        PreferenceStore.putObject(mContext, user, "UserData");
    }

    /**
     * 用户认证状态
     */
    public static void setUserAttestStatus(Context mContext, int attestStatus) {
        // When no user is stored, this and the other user field setters do nothing. The
        // read-modify-write is not synchronized, so concurrent setters can overwrite each other's
        // change.
        UserBean userBean = getUser(mContext);
        if (userBean != null) {
            userBean.setAttestStatus(attestStatus);
            setUser(mContext, userBean);
        }
    }

    /**
     * 用户的手机号
     */
    public static void setUserPhone(Context mContext, String phone) {
        UserBean userBean = getUser(mContext);
        if (userBean != null) {
            userBean.setPhone(phone);
            setUser(mContext, userBean);
        }
    }

    /**
     * 用户昵称
     */
    public static void setUserNickname(Context mContext, String nickname) {
        UserBean userBean = getUser(mContext);
        if (userBean != null) {
            userBean.setNickname(nickname);
            setUser(mContext, userBean);
        }
    }

    /**
     * 用户头像
     */
    public static void setUserIcon(Context mContext, String icon) {
        UserBean userBean = getUser(mContext);
        if (userBean != null) {
            userBean.setIcon(icon);
            setUser(mContext, userBean);
        }

    }

    public static void setToday(Context mContext, int today) {
        SharedPreferences sp = mContext.getSharedPreferences("todayDate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("today", today);
        editor.commit();
    }

    public static int getToday(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("todayDate", Context.MODE_PRIVATE);
        // Returns 0 until setToday has stored a value.
        return sp.getInt("today", 0);
    }

}
