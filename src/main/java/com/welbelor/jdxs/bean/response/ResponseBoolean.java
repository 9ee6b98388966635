/*
 * Response wrapper whose payload is a single Boolean.
 */
package com.welbelor.jdxs.bean.response;

public class ResponseBoolean extends ResponseBean<Boolean>{
}
