/*
 * REST controller for Item records, bound under /Item with one instance per HTTP request. Each
 * handler follows the same path: build a fresh ResponseBean, call the injected ItemRepository, add
 * success, message and sometimes data entries, and wrap the bean in a ResponseEntity with a fixed
 * status. Handlers with a try block turn a Spring TransactionException into a
 * SpartanTransactionException. findAll and search have no catch, so their exceptions reach the
 * caller as thrown. Single and list save or update share a URL and HTTP method, and the presence
 * of an isArray header picks which handler runs.
 */
package com.app.server.service.shoppingcontext.onlineshopping;

import com.app.server.repository.shoppingcontext.onlineshopping.ItemRepository;
import com.app.shared.shoppingcontext.onlineshopping.Item;
import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Class ItemServiceImpl ---&gt; Controller
 */

@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "developer@company.example", updatedBy = "", versionNumber = "1", comments = "Service for Item Master table Entity", complexity = Complexity.LOW)
@RequestMapping(value = "/Item")
public class ItemServiceImpl extends ItemService {

	/** The runtime log info helper. */
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;

	/** The sprinkler. */
	@Autowired private Sprinkler sprinkler;


	
	/** The itemrepo. */
	@Autowired
	private ItemRepository<Item>itemrepo;

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#findAll()
	 */
	@Override
	@RequestMapping(value = "/findAll", method = RequestMethod.GET, consumes = "application/json")
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
		// A new bean is built on every call, so no response state is shared between requests.
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Item> lstitem;
	
			 // There is no try block here, so any repository exception propagates unwrapped. An
			 // empty result still reports success with an empty data list.
			 lstitem = itemrepo.findAll();
			
			
			responseBean.add("success", true);
				responseBean.add("message", "Successfully retrived ");
				responseBean.add("data", lstitem);	
		
		// Status is always 200 OK on a normal return; failures only surface as thrown exceptions.
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#save(com.app.shared.shoppingcontext.onlineshopping.Item)
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> save(@RequestBody Item entity) throws SpartanPersistenceException,
			SpartanTransactionException, Exception {

		// Handles POST /Item when no isArray header is sent, because the list overload requires
		// that header and Spring prefers the more specific mapping whenever the header is present.
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
			itemrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully Created");
			// The data entry holds the same entity object that was passed to the repository, so
			// the client sees that object as it stands after save.
			responseBean.add("data", entity);
			httpStatus = HttpStatus.CREATED;

		} catch (TransactionException e) {
			// Only TransactionException is caught, and the wrapper receives its root cause rather
			// than the exception itself. Any other exception type passes through unchanged.
			throw new SpartanTransactionException("can not save", e.getRootCause());
		}
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#save(java.util.List, boolean)
	 */
	@Override
	@RequestMapping(headers = { "isArray" }, method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> save(@RequestBody List<Item> entity, @RequestHeader("isArray") boolean isArray)
			throws SpartanPersistenceException, SpartanTransactionException,Exception {

		// Reached only when the request carries an isArray header; the body must then be a JSON
		// array of items. The boolean header value is bound but does not affect what this method
		// does.
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
			itemrepo.save(entity);
			responseBean.add("success", true);
			// Unlike the single-item save, no data entry is added, so clients get only success and
			// message for a batch.
			responseBean.add("message", "Successfully Created");
			httpStatus = HttpStatus.CREATED;

		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not save", e.getRootCause());
		}
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#delete(java.lang.String)
	 */
	@Override
	@RequestMapping(value = "/{cid}", method = RequestMethod.DELETE, consumes = "application/json")
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String cid) throws SpartanPersistenceException,
			SpartanTransactionException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// The cid path segment goes straight to the repository as a String key. Because the
			// mapping declares consumes application/json, a DELETE without that content type is
			// not routed here.
			itemrepo.delete(cid);
			httpStatus = HttpStatus.OK;
			responseBean.add("success", true);
			responseBean.add("message", "Successfully deleted ");

		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not delete", e.getRootCause());
		}
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#update(com.app.shared.shoppingcontext.onlineshopping.Item)
	 */
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json")
	public HttpEntity<ResponseBean> update(@RequestBody Item entity) throws SpartanPersistenceException,
			SpartanTransactionException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// Picked for PUT /Item without an isArray header; the body is a single item.
			itemrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully updated ");
			// The response carries only the primary key as a string, not the entity. This line
			// runs after the repository update, so if _getPrimarykey() returned null the resulting
			// NullPointerException would occur after the update call and is not caught by the
			// TransactionException handler.
			responseBean.add("data", entity._getPrimarykey().toString());

		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getRootCause());
		}
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#update(java.util.List, boolean)
	 */
	@Override
	@RequestMapping(headers = { "isArray" }, method = RequestMethod.PUT, consumes = "application/json")
	public HttpEntity<ResponseBean> update(@RequestBody List<Item> entity, @RequestHeader("isArray") boolean isArray)
			throws SpartanPersistenceException, SpartanTransactionException,
			Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			// The whole list goes to the repository in one call; a TransactionException from it is
			// reported with the same "can not update" message as the single-item case.
			itemrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully updated entities");
			httpStatus = HttpStatus.OK;

		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getRootCause());
		}
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#search(java.util.Map)
	 */
	@Override
	@RequestMapping(value = "/search", method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> search(
			@RequestBody Map<String, Object> fieldData) throws SpartanPersistenceException, Exception {
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Object> lstitem;
	
			// Runs the repository search under the fixed finder name, passing the client's field
			// map unchanged together with the type map below. There is no try block, so failures
			// propagate as thrown.
			lstitem = itemrepo.search("Item.DefaultFinders",
						fieldData,getFieldMetaData());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstitem);	
		
		return new ResponseEntity<>(responseBean, httpStatus);
	}
	
	/**
	 * Gets the field meta data.
	 *
	 * @return the field meta data
	 */
	private Map<String, String> getFieldMetaData() {
		// Built anew on each call. It maps each searchable field name to a type label, for example
		// itemPrice to double and itemStock to integer. A field sent in the search body that is
		// not listed here has no entry in this map.
		Map<String, String> fieldMetaData = new HashMap<String, String>();
		fieldMetaData.put("brandId", "String");
		fieldMetaData.put("itemPrice", "double");
		fieldMetaData.put("productId", "String");
		fieldMetaData.put("itemIcon", "String");
		fieldMetaData.put("categoryId", "String");
		fieldMetaData.put("itemStock", "integer");
		fieldMetaData.put("itemName", "String");
		return fieldMetaData;
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#findByProductId(com.athena.framework.server.bean.FindByBean)
	 */
	@Override
	@RequestMapping(value = "/findByProductId", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findByProductId(@RequestBody  FindByBean findByBean)throws SpartanPersistenceException, Exception{

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Item> lstitem;
		try {
			// The find key is cast to String before the lookup. A non-string key, such as a JSON
			// number, throws ClassCastException, which the TransactionException catch does not
			// handle. Unlike the CRUD mappings, the find endpoints declare no consumes
			// restriction.
			lstitem=itemrepo.findByProductId((String) findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstitem);
		} catch (TransactionException e) {
			// All four find handlers use this same message, so the text does not tell which lookup
			// failed.
			throw new SpartanTransactionException("can not find ID", e.getRootCause());


		}
	
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#findByCategoryId(com.athena.framework.server.bean.FindByBean)
	 */
	@Override
	@RequestMapping(value = "/findByCategoryId", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findByCategoryId(@RequestBody  FindByBean findByBean)throws SpartanPersistenceException, Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Item> lstitem;
		try {
			// Same flow as findByProductId, filtering on the category key instead; a list is
			// returned, possibly empty.
			lstitem=itemrepo.findByCategoryId((String) findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstitem);
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getRootCause());


		}
	
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#findByBrandId(com.athena.framework.server.bean.FindByBean)
	 */
	@Override
	@RequestMapping(value = "/findByBrandId", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findByBrandId(@RequestBody  FindByBean findByBean)throws SpartanPersistenceException, Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Item> lstitem;
		try {
			// Same flow again, keyed on brand; the string cast applies here too.
			lstitem=itemrepo.findByBrandId((String) findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", lstitem);
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getRootCause());


		}
	
		return new ResponseEntity<>(responseBean, httpStatus);
	}

	/* (non-Javadoc)
	 * @see com.app.server.service.shoppingcontext.onlineshopping.ItemService#findById(com.athena.framework.server.bean.FindByBean)
	 */
	@Override
	@RequestMapping(value = "/findById", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findById(@RequestBody  FindByBean findByBean)throws SpartanPersistenceException, Exception{

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		Item item;
		try {
			// Returns a single Item, not a list. Whatever the repository returns, including null,
			// is placed in data with success still set to true.
			item=itemrepo.findById((String) findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message", "Successfully retrived ");
			responseBean.add("data", item);
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getRootCause());


		}
	
		// Reached only when no exception escaped the lookup, so the status here is always 200 OK.
		return new ResponseEntity<>(responseBean, httpStatus);
	}

}
