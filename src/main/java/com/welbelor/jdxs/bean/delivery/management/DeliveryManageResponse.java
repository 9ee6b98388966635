/*
 * Response type for a page of delivery management rows: ResponseBean wraps a ResponseListBean
 * whose entries are DeliveryManageBean. The class adds no fields or methods. It carries only the
 * DATA constant, a complete JSON document in the shape this type is parsed from.
 */
package com.welbelor.jdxs.bean.delivery.management;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

public class DeliveryManageResponse extends ResponseBean<ResponseListBean<DeliveryManageBean>> {
    /**
     * JSON text shaped like one list response. The top level has code, data, message and service.
     * data holds the paging fields (currentPage, endRow, rowsPerPage, startRow, totalPage,
     * totalRows), the sort fields, an echoed params object and a three-entry list. The entries
     * differ only in deliveryStatus (0, 1 and 2). All use deliveryWay 1, so getWayTitle shows the
     * tracking-number label and getWayContent returns the empty expressNo. Each entry has a
     * "products" array that DeliveryManageBean has no field for; Gson skips unknown keys by
     * default. carriage and deliveryQty are JSON numbers read into String fields. planDeliveryDate
     * holds date and time, which getPlanDeliveryDate hands to DateUtil.truncateToDate.
     */
    public static final String DATA = "{\n" +
            "    \"code\": \"200\",\n" +
            "    \"data\": {\n" +
            "        \"currentPage\": 1,\n" +
            "        \"endRow\": 20,\n" +
            "        \"list\": [\n" +
            "            {\n" +
            "                \"billDate\": \"2020-04-15 09:22:29\",\n" +
            "                \"billNo\": \"\",\n" +
            "                \"carriage\": 0.0,\n" +
            "                \"comment\": \"测试备注\",\n" +
            "                \"consignee\": \"收货货的人\",\n" +
            "                \"consigneeAddress\": \"\",\n" +
            "                \"consigneePhone\": \"\",\n" +
            "                \"customerId\": \"0\",\n" +
            "                \"customerName\": \"默认往来单位\",\n" +
            "                \"deliveryQty\": 1000.00,\n" +
            "                \"deliveryStatus\": 0,\n" +
            "                \"deliveryWay\": 1,\n" +
            "                \"driver\": \"\",\n" +
            "                \"driverPhone\": \"\",\n" +
            "                \"expressCompany\": \"\",\n" +
            "                \"expressNo\": \"\",\n" +
            "                \"handler\": \"测试\",\n" +
            "                \"id\": \"159229828057403392\",\n" +
            "                \"imageUrl\": \"\",\n" +
            "                \"licensePlateNumber\": \"\",\n" +
            "                \"paymentWay\": 0,\n" +
            "                \"planDeliveryDate\": \"2020-04-15 09:22:29\",\n" +
            "                \"products\": []\n" +
            "            },{\n" +
            "                \"billDate\": \"2020-04-15 09:22:29\",\n" +
            "                \"billNo\": \"\",\n" +
            "                \"carriage\": 0.0,\n" +
            "                \"comment\": \"测试备注\",\n" +
            "                \"consignee\": \"收货货的人\",\n" +
            "                \"consigneeAddress\": \"\",\n" +
            "                \"consigneePhone\": \"\",\n" +
            "                \"customerId\": \"0\",\n" +
            "                \"customerName\": \"默认往来单位\",\n" +
            "                \"deliveryQty\": 1000.00,\n" +
            "                \"deliveryStatus\": 1,\n" +
            "                \"deliveryWay\": 1,\n" +
            "                \"driver\": \"\",\n" +
            "                \"driverPhone\": \"\",\n" +
            "                \"expressCompany\": \"\",\n" +
            "                \"expressNo\": \"\",\n" +
            "                \"handler\": \"测试\",\n" +
            "                \"id\": \"159229828057403392\",\n" +
            "                \"imageUrl\": \"\",\n" +
            "                \"licensePlateNumber\": \"\",\n" +
            "                \"paymentWay\": 0,\n" +
            "                \"planDeliveryDate\": \"2020-04-15 09:22:29\",\n" +
            "                \"products\": []\n" +
            "            },{\n" +
            "                \"billDate\": \"2020-04-15 09:22:29\",\n" +
            "                \"billNo\": \"\",\n" +
            "                \"carriage\": 0.0,\n" +
            "                \"comment\": \"测试备注\",\n" +
            "                \"consignee\": \"收货货的人\",\n" +
            "                \"consigneeAddress\": \"\",\n" +
            "                \"consigneePhone\": \"\",\n" +
            "                \"customerId\": \"0\",\n" +
            "                \"customerName\": \"默认往来单位\",\n" +
            "                \"deliveryQty\": 1000.00,\n" +
            "                \"deliveryStatus\": 2,\n" +
            "                \"deliveryWay\": 1,\n" +
            "                \"driver\": \"\",\n" +
            "                \"driverPhone\": \"\",\n" +
            "                \"expressCompany\": \"\",\n" +
            "                \"expressNo\": \"\",\n" +
            "                \"handler\": \"测试\",\n" +
            "                \"id\": \"159229828057403392\",\n" +
            "                \"imageUrl\": \"\",\n" +
            "                \"licensePlateNumber\": \"\",\n" +
            "                \"paymentWay\": 0,\n" +
            "                \"planDeliveryDate\": \"2020-04-15 09:22:29\",\n" +
            "                \"products\": []\n" +
            "            }\n" +
            "        ],\n" +
            "        \"params\": {\n" +
            "            \"deliveryWay\": \"0\",\n" +
            "            \"status\": \"0\",\n" +
            "            \"type\": \"1\"\n" +
            "        },\n" +
            "        \"rowsPerPage\": 20,\n" +
            "        \"sortField\": \"\",\n" +
            "        \"sortType\": \"desc\",\n" +
            "        \"startRow\": 0,\n" +
            "        \"totalPage\": 1,\n" +
            "        \"totalRows\": 6\n" +
            "    },\n" +
            "    \"message\": \"成功！\",\n" +
            "    \"service\": \"\"\n" +
            "}";
}
