/*
 * Response wrapper whose payload stays an Object, which Gson fills with generic maps, lists or
 * primitives.
 */
package com.welbelor.jdxs.bean.response;

public class ResponseData extends ResponseBean<Object>{
}
