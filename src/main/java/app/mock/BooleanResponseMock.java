package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.response.ResponseBoolean;

/**
 * Answers the "is it in use" checks from the ids asked. A unit (748: productId, unitId) is in use
 * when it is one of the units "001" to "004" of a product the mock product list serves (ids
 * "1111" + row); SKUs (749: skuIds) are in use when any of them is a SKU the mock bills carry
 * ("id0" to "id9"). Anything else, such as a unit or SKU added since, is not in use.
 */
public class BooleanResponseMock extends MockApiHandler<ResponseBoolean> {
    @Override
    protected ResponseBoolean createData() {
        ResponseBoolean response = markSuccess(new ResponseBoolean());
        boolean used = false;
        // When skuIds is present it alone decides, and productId and unitId are not read.
        String skuIds = params.get("skuIds");
        if (skuIds != null) {
            for (String id : skuIds.split(",")) {
                // The flag stays set once any id matches. matches() needs the whole id, so "id10"
                // is not in use.
                used |= id.matches("id[0-9]");
            }
        } else {
            String productId = params.get("productId");
            String unitId = params.get("unitId");
            // A null or empty productId is not in use, and unitId must be exactly "001" to "004".
            used = !TextUtils.isEmpty(productId) && productId.startsWith("1111")
                    && unitId != null && unitId.matches("00[1-4]");
        }
        response.setData(used);
        return response;
    }
}
