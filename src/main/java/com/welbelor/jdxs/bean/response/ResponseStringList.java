/*
 * Response wrapper whose payload is a list of Strings.
 */
package com.welbelor.jdxs.bean.response;

import java.util.List;

public class ResponseStringList extends ResponseBean<List<String>> {
}
