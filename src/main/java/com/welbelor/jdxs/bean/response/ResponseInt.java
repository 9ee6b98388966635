/*
 * Response wrapper whose payload is a single Integer.
 */
package com.welbelor.jdxs.bean.response;

public class ResponseInt extends ResponseBean<Integer>{
}
