/*
 * Declares the storage operations for one entity type T: read all rows, save or update one item or
 * a list, delete by key, look up by product, category, brand or key, and run a query chosen by
 * name with typed parameters.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import java.util.List;
import java.util.Map;

/**
 * The Interface ItemRepository ---&gt; Repository of the Item Master table
 */
public interface ItemRepository<T> {

	List<T> findAll();

	T save(T entity);

	List<T> save(List<T> entity);

	void delete(String id);

	T update(T entity);

	List<T> update(List<T> entity);

	List<Object> search(String finderName, Map<String, Object> fieldData, Map<String, String> fieldMetaData);

	List<T> findByProductId(String productId);

	List<T> findByCategoryId(String categoryId);

	List<T> findByBrandId(String brandId);

	T findById(String itemId);
}
