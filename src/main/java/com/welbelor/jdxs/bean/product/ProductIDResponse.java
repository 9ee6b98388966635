/*
 * Binds ResponseBean's type parameter to a list of ProductIndexEntity from the database entity
 * package.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.List;

public class ProductIDResponse extends ResponseBean<List<ProductIndexEntity>> {
}
