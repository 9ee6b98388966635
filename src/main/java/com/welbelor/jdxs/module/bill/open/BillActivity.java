/*
 * Base screen for bill pages; pressing back also deletes the locally stored bill through BillData.
 */
package com.welbelor.jdxs.module.bill.open;

import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

public abstract class BillActivity extends ContainerActivity {

    @Override
    public void onBackPressed() {
        // Default back handling runs before the local bill is deleted.
        super.onBackPressed();
        //清除本地数据
        BillData.getInstance().deleteBill();
    }

}
