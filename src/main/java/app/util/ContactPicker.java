/*
 * Launches the system picker for a phone-number entry and turns the picked row back into a
 * Contacts value. startPickContact starts the picker from a fragment under a fixed request code.
 * The host's result callback must then pass its arguments to handlePickResult. That method
 * recognises the code, reads the number and display name through the content resolver and hands
 * them to the consumer.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.welbelor.jdxs.bean.client.Contacts;
import com.welbelor.jdxs.module.TSApplication;

import app.listener.ValueConsumer;
import app.ui.BaseFragment;

/**
 * 选择联系人辅助对象
 */

public class ContactPicker {

    // 请求码
    private static int pickRequestCode = 10021;

    /**
     * 开始选择联系人
     */
    public static void startPickContact(BaseFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // This MIME type lists phone rows rather than whole contacts, so the returned URI points
        // at a row that has the NUMBER and DISPLAY_NAME columns queried below.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        // When no activity can handle the intent, nothing is launched and no result ever arrives.
        if (intent.resolveActivity(TSApplication.getInstance().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, pickRequestCode);
        }
    }


    /**
     * 处理选择联系人结果
     *
     * @param requestCode   请求码
     * @param resultCode    结果码
     * @param data          附带数据
     * @return              true 处理
     *                      false 未处理
     */
    public static boolean handlePickResult(int requestCode, int resultCode, Intent data,
                                           ValueConsumer<Contacts> renewToHandler) {
        // Other request codes return false so the caller can route the result to other handlers.
        if (requestCode != pickRequestCode) {
            return false;
        }

        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            if (contactData != null) {
                // 查询电话号码的列
                String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor = TSApplication.getInstance().getContentResolver().query(contactData, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // 电话号码
                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberColumnIndex);
                    if (number != null) {
                        // Spaces are stripped, e.g. "138 0000 0000" becomes "13800000000".
                        number = number.replace(" ", "");
                    }

                    // 联系人
                    int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String contactName = cursor.getString(nameColumnIndex);

                    cursor.close();

                    Contacts contacts = new Contacts(contactName, number);

                    renewToHandler.accept(contacts);
                }
            }

            // A RESULT_OK result counts as handled even when no URI or row was found and the
            // consumer was not called. A cancelled pick falls through to false.
            return true;
        }

        return false;
    }
}
