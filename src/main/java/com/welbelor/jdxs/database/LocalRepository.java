/*
 * Wraps one private SharedPreferences file in a process-wide singleton and gives typed accessors
 * for stored settings. Each named accessor goes through setInt, setString, getInt or getString,
 * using a key constant declared here. Flags are stored as ints, 1 for true and 0 for false. JSON
 * and text are stored as strings.
 */
package com.welbelor.jdxs.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbelor.jdxs.module.TSApplication;

public class LocalRepository {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocalRepository mInstance;

    private static final String CRASH_TAG = "CRASH_TAG";
    private static final String BILL_OPEN_JSON = "BILL_OPEN_JSON";

    // 产品单价复制
    private static final String AUTO_PRICE_PRODUCT = "AUTO_PRICE_PRODUCT";

    private static final String WELBELOR_LOCAL_DATA = "Welbelor_jdxs_Local_Data";

    private static final String PRIVACY_POLICY = "PRIVACY_POLICY";
    private static final String PRODUCT_FILTER_KEY_WORD = "PRODUCT_FILTER_KEY_WORD";

    private static final String SYSTEM_CONFIG = "SYSTEM_CONFIG";
    private static final String USER_PHONE_NUMBER ="USER_PHONE_NUMBER";

    private final SharedPreferences preferences;

    private LocalRepository(Context context) {
        preferences = context.getSharedPreferences(WELBELOR_LOCAL_DATA, Context.MODE_PRIVATE);
    }

    public static LocalRepository getInstance() {
        // The first check skips the lock once the instance exists. The second check, made under
        // the lock, stops two threads that both saw null from each building one. The instance is
        // built from the application object, not from a caller's context.
        if (mInstance == null) {
            synchronized (LocalRepository.class) {
                if (mInstance == null) {
                    mInstance = new LocalRepository(TSApplication.getInstance());
                }
            }
        }
        return mInstance;
    }

    public void setInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made right after sees the new value.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public int getInt(String key) {
        // Missing keys read as 0, which every flag getter treats as false.
        return this.getInt(key, 0);
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    public void setCrashTag() {
        this.setInt(CRASH_TAG, 1);
    }

    public boolean isCrash() {
        return this.getInt(CRASH_TAG) == 1;
    }

    public void removeCrashTag() {
        // Clearing writes 0 instead of removing the key, and isCrash reads 0 as false.
        this.setInt(CRASH_TAG, 0);
    }

    public void setBillOpenJson(String json) {
        this.setString(BILL_OPEN_JSON, json);
    }

    public boolean getPrivacyPolicy() {
        return this.getInt(PRIVACY_POLICY, 0) == 1;
    }

    public void setPrivacyPolicy(boolean isCheck) {
        this.setInt(PRIVACY_POLICY, isCheck ? 1 : 0);
    }

    public String getUserPhoneNumber() {
        return this.getString(USER_PHONE_NUMBER);
    }

    public void setUserPhoneNumber(String phoneNumber) {
        this.setString(USER_PHONE_NUMBER, phoneNumber);
    }

    public String getBillOpenJson() {
        return this.getString(BILL_OPEN_JSON);
    }

    public boolean getProductUnitPriceCopy() {
        return this.getInt(AUTO_PRICE_PRODUCT, 0) == 1;
    }

    public void setProductUnitPriceCopy(boolean tag){
        this.setInt(AUTO_PRICE_PRODUCT, tag ? 1 : 0);
    }

    public void setKeyWord(String word) {
        this.setString(PRODUCT_FILTER_KEY_WORD, word);
    }

    public String getKeyWord() {
        return this.getString(PRODUCT_FILTER_KEY_WORD);
    }

    public void setSystemConfigJson(String json) {
        this.setString(SYSTEM_CONFIG, json);
    }

    public String getSystemConfigJson() {
        return this.getString(SYSTEM_CONFIG);
    }
}
