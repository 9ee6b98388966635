/*
 * Response wrapper whose payload is a single String.
 */
package com.welbelor.jdxs.bean.response;

public class ResponseString extends ResponseBean<String>{
}
