/*
 * Types a visitor report reply as a ResponseBean whose payload is a paged ResponseListBean of
 * ProductVisitorBean rows, and keeps a canned JSON reply of that shape as a string constant. The
 * constant's list items use exactly the five keys that ProductVisitorBean exposes. Its params
 * object repeats the keys of ProductVisitorParams. Together they show how a server reply maps onto
 * these classes.
 */
package com.welbelor.jdxs.bean.product.report.visitor;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

/**
 * Adds no members of its own. Its only role is to fix the generic type arguments, so that a JSON
 * parser given this class knows the payload is a paged list and that each list element is a
 * ProductVisitorBean rather than an untyped map.
 */
public class ProductVisitorResponse extends ResponseBean<ResponseListBean<ProductVisitorBean>>{

    /**
     * Built by concatenating pieces with escaped tabs and newlines, so it reads as one multi-line
     * JSON text. The data object has page fields, a list of 13 visitor entries and a params
     * object. Each entry has an empty customerName and a visitTime in the pattern yyyy-MM-dd
     * HH:mm:ss. The params userId key has no matching field in ProductVisitorParams. The page
     * numbers are fixed literals, not computed from the list length. Gson excludes static fields
     * by default, so this constant never appears in serialized output.
     */
    public static final String data = "{\n" +
            "\t\"code\": \"200\",\n" +
            "\t\"data\": {\n" +
            "\t\t\"currentPage\": 2,\n" +
            "\t\t\"endRow\": 20,\n" +
            "\t\t\"list\": [\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2019-12-31 16:29:05\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2020-01-07 17:34:49\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2020-01-13 10:38:21\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2020-01-15 11:20:59\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"avatar\": \"https://avatar.example/visitor/132\",\n" +
            "\t\t\t\t\"customerName\": \"\",\n" +
            "\t\t\t\t\"mobile\": \"13800000000\",\n" +
            "\t\t\t\t\"name\": \"测试用户\",\n" +
            "\t\t\t\t\"visitTime\": \"2020-01-16 09:25:33\"\n" +
            "\t\t\t}\n" +
            "\t\t],\n" +
            "\t\t\"params\": {\n" +
            "\t\t\t\"dateBegin\": \"2020-01-09\",\n" +
            "\t\t\t\"dateEnd\": \"2020-01-16\",\n" +
            "\t\t\t\"productId\": \"119010498510458880\",\n" +
            "\t\t\t\"userId\": \"11111111111111111111111111111111\"\n" +
            "\t\t},\n" +
            "\t\t\"rowsPerPage\": 20,\n" +
            "\t\t\"sortField\": \"\",\n" +
            "\t\t\"sortType\": \"desc\",\n" +
            "\t\t\"startRow\": 0,\n" +
            "\t\t\"totalPage\": 5,\n" +
            "\t\t\"totalRows\": 5\n" +
            "\t},\n" +
            "\t\"message\": \"成功！\",\n" +
            "\t\"service\": \"\"\n" +
            "}";
}
