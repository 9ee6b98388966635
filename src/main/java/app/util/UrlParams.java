/*
 * Builds a URL query string from an object's fields by reflection, covering the top level plus one
 * nested level. Simple values become name=value pairs. A non-simple field value is expanded into
 * name[child]=value pairs, with the brackets percent-encoded.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

public class UrlParams {
    /**
     * 判断对象类型 如果是String、int 、double、float、bollean,返回true
     */
    private static boolean isSimpleType(Object object){
        // Only String and the boxed numeric and Boolean types count as simple; Character, for
        // instance, does not.
        boolean b = false;

        if (object instanceof String){
            b = true;
        } else if (object instanceof Integer){
            b = true;
        } else if (object instanceof Boolean){
            b = true;
        } else if (object instanceof Double){
            b = true;
        } else if (object instanceof Float || object instanceof Long || object instanceof Short || object instanceof Byte){
            b = true;
        }

        return b;
    }


    /**
     * 将model 转成 url的参数
     *
     * 目前限制只能实体类有一层内部变量，不能有二级子变量
     */
    public static String buildQueryString(Object model){
        StringBuilder builder = new StringBuilder();
        // Starts with '?', so an object with no usable fields yields just "?".
        builder.append("?");

        Class modelClass = model.getClass();
        // getDeclaredFields covers only fields declared by this class, not inherited ones. Its
        // order is unspecified, so parameter order may vary.
        Field[] fs = modelClass.getDeclaredFields();

        try{
            for(Field field : fs){
                //一些参数名字
                String name = field.getName();

                field.setAccessible(true);

                Object value = field.get(model);
                if (value != null) {
                    if (isSimpleType(value)){
                        builder.append(name);
                        builder.append("=");
                        // Values are UTF-8 URL-encoded; field names are appended as they are.
                        builder.append(URLEncoder.encode(String.valueOf(value), "utf-8"));
                        builder.append("&");
                    } else {
                        Field[] fields0 = value.getClass().getDeclaredFields();
                        for (Field child : fields0) {
                            String name0 = child.getName();

                            child.setAccessible(true);

                            Object value0 = child.get(value);
                            if (value0 != null && isSimpleType(value0)){
                                // Nested fields whose name contains "ignore" are skipped;
                                // top-level fields get no such check.
                                if (name0.contains("ignore"))   continue;


                                // For a field filter whose child name holds "a b", this appends
                                // filter%5Bname%5D=a+b&, that is filter[name], with URLEncoder
                                // turning the space into '+'.
                                builder.append(name);
                                builder.append("%5B");
                                builder.append(name0);
                                builder.append("%5D");
                                builder.append("=");
                                builder.append(URLEncoder.encode(String.valueOf(value0), "utf-8"));
                                builder.append("&");
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // Any reflection or encoding failure discards the partial result and returns an empty
            // string.
            return "";
        }

        String res = builder.toString();
        if(res.endsWith("&")){
            // Removes the final separator, e.g. "?page=1&size=20&" becomes "?page=1&size=20".
            builder.deleteCharAt(res.length() - 1);
            res = builder.toString();
        }
        return res;
    }
}
