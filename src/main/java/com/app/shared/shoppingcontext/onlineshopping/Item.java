/*
 * Maps one stored item to a JPA entity that has a generated UUID key, text fields for name, icon
 * and the product, category and brand references, a Double price and an Integer stock. Its named
 * query Item.DefaultFinders, run by ItemRepository.search, joins with AND one clause of the form
 * "(:p is null or e.f = :p)" for each field except the key. A null parameter therefore drops that
 * field from the filter: binding itemStock 5 with all other parameters null returns every item
 * whose stock is 5, and binding all of them null returns every item.
 */
package com.app.shared.shoppingcontext.onlineshopping;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;

/**
 * The Class Item ---&gt; Entity of the Item Master table
 */
@Entity
@NamedQuery(name = "Item.DefaultFinders", query = "select e from Item e where (:itemName is null or e.itemName = :itemName)"
		+ " and (:itemIcon is null or e.itemIcon = :itemIcon) and (:productId is null or e.productId = :productId)"
		+ " and (:categoryId is null or e.categoryId = :categoryId) and (:brandId is null or e.brandId = :brandId)"
		+ " and (:itemPrice is null or e.itemPrice = :itemPrice) and (:itemStock is null or e.itemStock = :itemStock)")
public class Item {

	/** The item id. */
	@Id
	@GeneratedValue(strategy = GenerationType.UUID)
	private String itemId;

	/** The item name. */
	private String itemName;

	/** The item icon. */
	private String itemIcon;

	/** The product id. */
	private String productId;

	/** The category id. */
	private String categoryId;

	/** The brand id. */
	private String brandId;

	/** The item price. */
	private Double itemPrice;

	/** The item stock. */
	private Integer itemStock;

	/**
	 * Returns the same key as getItemId, which is null on a new Item until persist generates it or
	 * setItemId sets it.
	 */
	public String _getPrimarykey() {
		return itemId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemIcon() {
		return itemIcon;
	}

	public void setItemIcon(String itemIcon) {
		this.itemIcon = itemIcon;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	/**
	 * The price is a Double and the stock an Integer, so search must convert text tagged "double"
	 * or "integer" before binding it against these fields.
	 */
	public Double getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(Double itemPrice) {
		this.itemPrice = itemPrice;
	}

	public Integer getItemStock() {
		return itemStock;
	}

	public void setItemStock(Integer itemStock) {
		this.itemStock = itemStock;
	}
}
