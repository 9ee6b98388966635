/*
 * Converts between objects and JSON with two kinds of Gson. cloneViaJson, toJson2 and parseList
 * each use a fresh default instance, while fromJson2 and toJsonShared use one shared, lazily built
 * instance. The shared one reads and writes only fields marked @Expose, pretty-prints, leaves HTML
 * characters unescaped and parses leniently. It also turns unparseable primitive int or double
 * values into 0, so the two groups can give different JSON for the same object.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 序列化及反序列化工具类
 */
public class GsonUtils {

    /**
     * Built once by initGson; every method using it must call initGson first, as fromJson2 and
     * toJsonShared do.
     */
    private static Gson gson;

    /**
     * Deep-copies by serializing to JSON and parsing back into javaBeanclass. If that throws or
     * yields null, the original instance is returned, so a caller may get the same object instead
     * of a copy.
     */
    public static <T> T cloneViaJson(T instance, Class<T> javaBeanclass) {
        /*
         * 1 将JavaBean转成Json
         * 2 将json转回JavaBean
         */
        Gson gson = new Gson();
        T obj = null;
        try {
            String json = gson.toJson(instance);
            obj = gson.fromJson(json, javaBeanclass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (obj == null) {
            return instance;
        } else {
            return obj;
        }
    }

    public static String toJson2(Object data) {
        return new Gson().toJson(data);
    }

    private static void initGson() {
        if (gson == null) {
            // Registered for primitive int only; a value such as "" or "abc" that fails number
            // parsing becomes 0 instead of aborting the whole parse.
            JsonDeserializer<Integer> integerJsonDeserializer = new JsonDeserializer<Integer>() {
                @Override
                public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    try {
                        return json.getAsInt();
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            };

            // Same rule for primitive double: a value that fails number parsing becomes 0D.
            JsonDeserializer<Double> doubleJsonDeserializer = new JsonDeserializer<Double>() {
                @Override
                public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    try {
                        return json.getAsDouble();
                    } catch (NumberFormatException e) {
                        return 0D;
                    }
                }
            };

            gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, integerJsonDeserializer)
                    .registerTypeAdapter(double.class, doubleJsonDeserializer)
                    .excludeFieldsWithoutExposeAnnotation()
                    .setPrettyPrinting() //格式化输出
                    .disableHtmlEscaping()
                    .setLenient()// 设置 GSon 的宽容度
                    .create();
        }
    }

    public static <T> ArrayList<T> parseList(String result, Class<T> cls) {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(result, type);
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, cls));
        }
        return arrayList;
    }

    /**
     * Returns null when parsing throws; the exception is only printed.
     */
    public static <T> T fromJson2(String jsonStr, Class<T> cls) {
        initGson();
        T clazz = null;
        try {
            clazz = gson.fromJson(jsonStr, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * 减少Gson对象创建的样式
     */
    public static String toJsonShared(Object object) {
        initGson();
        return gson.toJson(object);
    }

}
