/*
 * Turns the product filter screen's choices into the list request and formats product prices.
 * applyFilter copies the category path and turns the status bit mask into a comma-separated list
 * of status codes. It also maps the order tag to a sort field and direction, taking the price
 * field from the price tag. formatPrice takes the min and max of one of four price kinds by tag
 * and renders one price or a range, and priceIcon picks the matching icon.
 */
package app.product.filter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.search.ProductFilterBean;
import com.welbelor.jdxs.bean.product.search.ProductParams;
import com.welbelor.jdxs.bean.response.ListRequest;

import app.util.DecimalMath;

public class ProductParamsHelper {
    /**
     * The request must already hold a params object, since its fields are set in place.
     */
    public static void applyFilter(ListRequest<ProductParams> request, ProductFilterBean params) {
        ProductParams requestParams = request.getParams();
        requestParams.setProductCategoryPath(params.getProductCategoryPath());

        int status = params.getProductStatusTag();
        // Bit 4 gives code 3, bit 8 gives code 4 and so on, so status 5 (bits 1 and 4) yields
        // "1,3". Bits above 0x40 are ignored.
        if (status != 0) {
            // each filter bit maps to a status code 1..7
            StringBuilder builder = new StringBuilder();
            String result;
            if ((status & 1) != 0) {
                builder.append(1).append(",");
            }
            if ((status & 2) != 0) {
                builder.append(2).append(",");
            }
            if ((status & 4) != 0) {
                builder.append(3).append(",");
            }
            if ((status & 8) != 0) {
                builder.append(4).append(",");
            }
            if ((status & 0x10) != 0) {
                builder.append(5).append(",");
            }
            if ((status & 0x20) != 0) {
                builder.append(6).append(",");
            }
            if ((status & 0x40) != 0) {
                builder.append(7).append(",");
            }
            result = builder.toString();
            // Drops the trailing comma left after the last appended code.
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
            requestParams.setStatus(result);
        } else {
            // A zero mask sends an empty status.
            requestParams.setStatus("");
        }

        int orderTag = params.getOrderTag();
        // Tags 1 to 6 pair up as descending then ascending for price, stock and sales. Tag 0
        // clears sorting, and any other tag leaves the request's sort settings as they were.
        switch (orderTag) {
            case 0:
                request.setSortField("");
                request.setSortType("");
                break;
            case 1:
                setPriceSortField(request, params);
                request.setSortType("desc");
                break;
            case 2:
                setPriceSortField(request, params);
                request.setSortType("asc");
                break;
            case 3:
                request.setSortField("stock");
                request.setSortType("desc");
                break;
            case 4:
                request.setSortField("stock");
                request.setSortType("asc");
                break;
            case 5:
                request.setSortField("sales");
                request.setSortType("desc");
                break;
            case 6:
                request.setSortField("sales");
                request.setSortType("asc");
                break;
        }
    }

    /**
     * Uses the price tag stored on the bean itself.
     */
    public static String formatPriceByTag(ProductBean bean) {
        return formatPrice(bean.priceTag, bean);
    }

    /**
     * Returns an empty string when the basic price is null or the tag is outside 1 to 4. Otherwise
     * it gives one price when max equals min, or else "min~max"; for example, a min of 8 and a max
     * of 12 give the two formatted prices joined by a tilde.
     */
    public static String formatPrice(int priceTag, ProductBean bean) {
        String price = "";
        if (bean.getBasicPrice() == null) {
            return price;
        }

        if (priceTag == 1) {
            if (bean.getMaxReferRetailPrice() == bean.getMinReferRetailPrice()) {
                price = DecimalMath.formatPrice(bean.getMinReferRetailPrice());
            } else {
                price = DecimalMath.formatPrice(bean.getMinReferRetailPrice())
                        + "~" + DecimalMath.formatPrice(bean.getMaxReferRetailPrice());
            }
        } else if (priceTag == 2) {
            if (bean.getMaxImportantCustomerPrice() == bean.getMinImportantCustomerPrice()) {
                price = DecimalMath.formatPrice(bean.getMinImportantCustomerPrice());
            } else {
                price = DecimalMath.formatPrice(bean.getMinImportantCustomerPrice())
                        + "~" + DecimalMath.formatPrice(bean.getMaxImportantCustomerPrice());
            }
        } else if (priceTag == 3) {
            if (bean.getMaxGeneralCustomerPrice() == bean.getMinGeneralCustomerPrice()) {
                price = DecimalMath.formatPrice(bean.getMinGeneralCustomerPrice());
            } else {
                price = DecimalMath.formatPrice(bean.getMinGeneralCustomerPrice())
                        + "~" + DecimalMath.formatPrice(bean.getMaxGeneralCustomerPrice());
            }
        } else if (priceTag == 4) {
            if (bean.getMaxWeixinCustomerPrice() == bean.getMinWeixinCustomerPrice()) {
                price = DecimalMath.formatPrice(bean.getMinWeixinCustomerPrice());
            } else {
                price = DecimalMath.formatPrice(bean.getMinWeixinCustomerPrice())
                        + "~" + DecimalMath.formatPrice(bean.getMaxWeixinCustomerPrice());
            }
        }
        return price;
    }

    private static void setPriceSortField(ListRequest<ProductParams> request,
                                          ProductFilterBean params) {
        int priceTag = params.getPriceTag();
        // A price tag outside 1 to 4 leaves the sort field unchanged, while the caller still sets
        // the direction.
        switch (priceTag) {
            case 1:
                request.setSortField("referRetailPrice");
                break;
            case 2:
                request.setSortField("importantCustomerPrice");
                break;
            case 3:
                request.setSortField("generalCustomerPrice");
                break;
            case 4:
                request.setSortField("weixinCustomerPrice");
                break;
        }
    }

    /**
     * Tags 2 to 4 get their own icons; 1 and any other value get the default icon.
     */
    public static int priceIcon(int priceTag) {
        int iconId;
        if (priceTag == 2) {
            iconId = R.drawable.ic_price_a;
        } else if (priceTag == 3) {
            iconId = R.drawable.ic_price_b;
        } else if (priceTag == 4) {
            iconId = R.drawable.ic_price_c;
        } else {
            iconId = R.drawable.ic_price_one_sale;
        }
        return iconId;
    }
}
