/*
 * Declares the Item operations behind the HTTP endpoints, and each one answers an HttpEntity that
 * wraps a ResponseBean. The list variants take an isArray flag, the finders take a FindByBean
 * whose findKey carries the lookup value, and search takes a map of field values. The tests show
 * the concrete service calling ItemRepository and turning a commit failure into
 * SpartanTransactionException, with the innermost cause attached.
 */
package com.app.server.service.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.Item;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;

import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;

/**
 * The Class ItemService ---&gt; Service of the Item Master table
 */
public abstract class ItemService {

	public abstract HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception;

	/**
	 * The tests expect a save to answer 201 Created, with success true and the stored item,
	 * including its generated itemId, under data.
	 */
	public abstract HttpEntity<ResponseBean> save(Item entity) throws SpartanPersistenceException,
			SpartanTransactionException, Exception;

	public abstract HttpEntity<ResponseBean> save(List<Item> entity, boolean isArray) throws SpartanPersistenceException,
			SpartanTransactionException, Exception;

	public abstract HttpEntity<ResponseBean> delete(String cid) throws SpartanPersistenceException,
			SpartanTransactionException, Exception;

	/**
	 * The tests expect data to hold only the updated item's key, not the item.
	 */
	public abstract HttpEntity<ResponseBean> update(Item entity) throws SpartanPersistenceException,
			SpartanTransactionException, Exception;

	public abstract HttpEntity<ResponseBean> update(List<Item> entity, boolean isArray) throws SpartanPersistenceException,
			SpartanTransactionException, Exception;

	public abstract HttpEntity<ResponseBean> search(Map<String, Object> fieldData) throws SpartanPersistenceException,
			Exception;

	/**
	 * The tests expect a findKey that is not a string, such as 5, to make the request fail rather
	 * than answer.
	 */
	public abstract HttpEntity<ResponseBean> findByProductId(FindByBean findByBean) throws SpartanPersistenceException,
			Exception;

	public abstract HttpEntity<ResponseBean> findByCategoryId(FindByBean findByBean) throws SpartanPersistenceException,
			Exception;

	public abstract HttpEntity<ResponseBean> findByBrandId(FindByBean findByBean) throws SpartanPersistenceException,
			Exception;

	public abstract HttpEntity<ResponseBean> findById(FindByBean findByBean) throws SpartanPersistenceException,
			Exception;
}
