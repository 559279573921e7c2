/*
 * Stores and reads Item rows through one container-managed EntityManager, and the class-level
 * annotation runs every public method in a Spring transaction. Saves persist new rows, updates
 * merge detached objects onto existing rows, and each fixed finder binds one JPQL parameter.
 * Search instead runs a caller-named query and converts each parameter to the type the metadata
 * names.
 */
package com.app.server.repository.shoppingcontext.onlineshopping;

import com.app.shared.shoppingcontext.onlineshopping.Item;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ItemRepositoryImpl ---&gt; JPA Repository of the Item Master table
 */
@Repository
@Transactional
public class ItemRepositoryImpl implements ItemRepository<Item> {

	/** The entity manager. */
	@PersistenceContext
	private EntityManager emanager;

	@Override
	public List<Item> findAll() {
		return emanager.createQuery("select e from Item e", Item.class).getResultList();
	}

	@Override
	public Item save(Item entity) {
		emanager.persist(entity);
		return entity;
	}

	@Override
	public List<Item> save(List<Item> entity) {
		for (Item item : entity) {
			emanager.persist(item);
		}
		return entity;
	}

	@Override
	public void delete(String id) {
		// For an unknown id, find returns null and remove(null) throws IllegalArgumentException,
		// so deleting a missing key fails instead of doing nothing.
		emanager.remove(emanager.find(Item.class, id));
	}

	@Override
	public Item update(Item entity) {
		return emanager.merge(entity);
	}

	@Override
	public List<Item> update(List<Item> entity) {
		// The managed copies that merge returns are not collected, so the caller gets back the
		// same list it passed in.
		for (Item item : entity) {
			emanager.merge(item);
		}
		return entity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Object> search(String finderName, Map<String, Object> fieldData, Map<String, String> fieldMetaData) {
		Query query = emanager.createNamedQuery(finderName);
		// Only keys named in fieldMetaData are bound, so it must cover every parameter of the
		// named query. For example, fieldData {itemStock: "5"} with tag "integer" binds Integer 5.
		// A key with no value binds null, which Item.DefaultFinders treats as no filter on that
		// field.
		for (Map.Entry<String, String> field : fieldMetaData.entrySet()) {
			Object value = fieldData.get(field.getKey());
			if (value != null && field.getValue().equals("double")) {
				value = Double.valueOf(value.toString());
			} else if (value != null && field.getValue().equals("integer")) {
				value = Integer.valueOf(value.toString());
			} else if (value != null) {
				value = value.toString();
			}
			query.setParameter(field.getKey(), value);
		}
		return query.getResultList();
	}

	@Override
	public List<Item> findByProductId(String productId) {
		return emanager.createQuery("select e from Item e where e.productId = :productId", Item.class)
				.setParameter("productId", productId).getResultList();
	}

	@Override
	public List<Item> findByCategoryId(String categoryId) {
		return emanager.createQuery("select e from Item e where e.categoryId = :categoryId", Item.class)
				.setParameter("categoryId", categoryId).getResultList();
	}

	@Override
	public List<Item> findByBrandId(String brandId) {
		return emanager.createQuery("select e from Item e where e.brandId = :brandId", Item.class)
				.setParameter("brandId", brandId).getResultList();
	}

	@Override
	public Item findById(String itemId) {
		// Returns null when no row has this key.
		return emanager.find(Item.class, itemId);
	}
}
