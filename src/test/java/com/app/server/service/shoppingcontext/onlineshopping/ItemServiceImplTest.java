/*
 * Drives the Item endpoints end to end with MockMvc, against the started application on an
 * in-memory H2 database, and reads the JSON answers with JsonPath. The helper send attaches the
 * JSON content type, create stores one item and returns its generated key, and find calls a findBy
 * endpoint and checks for success. Rows stay in the table across the tests in this class, so each
 * test asserts only on keys it created or on field values that no other test stores.
 */
package com.app.server.service.shoppingcontext.onlineshopping;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.app.server.repository.shoppingcontext.onlineshopping.ItemRepository;
import com.app.shared.shoppingcontext.onlineshopping.Item;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.jayway.jsonpath.JsonPath;

import jakarta.servlet.ServletException;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.TransactionSystemException;

/**
 * The Class ItemServiceImplTest ---&gt; the Item jobs through the started context, on H2 in memory
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:item")
@AutoConfigureMockMvc
class ItemServiceImplTest {

	/** The mock mvc. */
	@Autowired
	private MockMvc mockMvc;

	/**
	 * Sets the JSON content type on every request, including the GET and DELETE requests sent with
	 * an empty body.
	 */
	private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
		return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
	}

	private String create(String json) throws Exception {
		// Reads the server-generated key from data.itemId, so later requests can find, change or
		// delete that exact row.
		return JsonPath.read(send(post("/Item"), json).andReturn().getResponse().getContentAsString(), "$.data.itemId");
	}

	private ResultActions find(String finder, String key) throws Exception {
		// findKey goes out as a JSON string. Every lookup must answer success true, even when it
		// finds nothing.
		return send(post("/Item/" + finder), "{\"findKey\":\"" + key + "\"}").andExpect(jsonPath("$.success").value(true));
	}

	@Test
	void createAnswersTheSavedItemWithItsKey() throws Exception {
		send(post("/Item"), "{\"itemName\":\"Pen\",\"itemPrice\":2.5,\"itemStock\":1}").andExpect(status().isCreated())
				.andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.itemId").isString())
				.andExpect(jsonPath("$.data.itemPrice").value(2.5));
	}

	@Test
	void createListStoresEveryItem() throws Exception {
		// The isArray header makes the body a list. The productId "list" appears in no other test,
		// so exactly two rows match.
		send(post("/Item").header("isArray", "true"), "[{\"productId\":\"list\"},{\"productId\":\"list\"}]")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.success").value(true));
		find("findByProductId", "list").andExpect(jsonPath("$.data.length()").value(2));
	}

	@Test
	void findAllListsSavedItems() throws Exception {
		String id = create("{\"itemName\":\"All\"}");
		// Uses hasItem instead of an exact list because rows from other tests are in the same
		// table.
		send(get("/Item/findAll"), "").andExpect(status().isOk()).andExpect(jsonPath("$.data[*].itemId", hasItem(id)));
	}

	@Test
	void updateAnswersTheKeyAndStoresTheChange() throws Exception {
		String id = create("{\"itemName\":\"Old\"}");
		// The update answers only the key, so the stored name is checked through a fresh findById.
		send(put("/Item"), "{\"itemId\":\"" + id + "\",\"itemName\":\"New\"}").andExpect(jsonPath("$.data").value(id));
		find("findById", id).andExpect(jsonPath("$.data.itemName").value("New"));
	}

	@Test
	void updateListStoresEveryChange() throws Exception {
		String first = create("{\"brandId\":\"before\"}");
		String second = create("{\"brandId\":\"before\"}");
		send(put("/Item").header("isArray", "true"), "[{\"itemId\":\"" + first + "\",\"brandId\":\"after\"},{\"itemId\":\""
				+ second + "\",\"brandId\":\"after\"}]").andExpect(jsonPath("$.success").value(true));
		find("findByBrandId", "after").andExpect(jsonPath("$.data[*].itemId", containsInAnyOrder(first, second)));
	}

	@Test
	void deleteRemovesTheItem() throws Exception {
		String id = create("{\"itemName\":\"Gone\"}");
		send(delete("/Item/" + id), "").andExpect(jsonPath("$.success").value(true));
		// A missing row leaves data absent while success stays true.
		find("findById", id).andExpect(jsonPath("$.data").doesNotExist());
	}

	@Test
	void searchMatchesGivenFieldsTakingTextAsNumbers() throws Exception {
		String pen = create("{\"itemName\":\"Pen\",\"itemStock\":5}");
		String ink = create("{\"itemName\":\"Ink\",\"itemStock\":5}");
		create("{\"itemName\":\"Pen\",\"itemStock\":6}");
		// The text "5" matches Integer stock 5 because search converts it. The first call excludes
		// the Pen with stock 6, and the second call also excludes Ink, because both given fields
		// must match.
		send(post("/Item/search"), "{\"itemStock\":\"5\"}").andExpect(jsonPath("$.data[*].itemId", containsInAnyOrder(pen, ink)));
		send(post("/Item/search"), "{\"itemStock\":\"5\",\"itemName\":\"Pen\"}").andExpect(jsonPath("$.data[*].itemId", contains(pen)));
	}

	@Test
	void findersMatchTheirOwnField() throws Exception {
		String id = create("{\"productId\":\"p\",\"categoryId\":\"c\",\"brandId\":\"b\"}");
		// This item swaps the values across fields, so a finder that read the wrong column would
		// return it instead.
		create("{\"productId\":\"c\",\"categoryId\":\"b\",\"brandId\":\"p\"}");
		find("findByProductId", "p").andExpect(jsonPath("$.data[*].itemId", contains(id)));
		find("findByCategoryId", "c").andExpect(jsonPath("$.data[*].itemId", contains(id)));
		find("findByBrandId", "b").andExpect(jsonPath("$.data[*].itemId", contains(id)));
	}

	@Test
	void findByIdAnswersTheOneItem() throws Exception {
		String id = create("{\"itemName\":\"One\",\"itemStock\":3}");
		find("findById", id).andExpect(jsonPath("$.data.itemName").value("One")).andExpect(jsonPath("$.data.itemStock").value(3));
	}

	@Test
	void badRequestsAreNotAnsweredWithSuccess() throws Exception {
		// "maybe" cannot be read as a boolean, so the answer is 400. The other two requests throw
		// ServletException out of perform instead of answering.
		send(post("/Item").header("isArray", "maybe"), "[]").andExpect(status().isBadRequest());
		assertThrows(ServletException.class, () -> send(post("/Item/findById"), "{\"findKey\":5}"));
		assertThrows(ServletException.class, () -> send(delete("/Item/unknown"), ""));
	}

	@Test
	@SuppressWarnings("unchecked")
	void transactionFailureCarriesTheRootCause() throws Exception {
		ItemRepository<Item> itemrepo = mock(ItemRepository.class);
		SQLException root = new SQLException("disk full");
		// The commit failure wraps the SQLException two levels deep, inside an
		// IllegalStateException.
		when(itemrepo.save(any(Item.class))).thenThrow(new TransactionSystemException("commit", new IllegalStateException(root)));
		ItemServiceImpl controller = new ItemServiceImpl();
		// The service is built by hand, outside the context, so the mock goes into its itemrepo
		// field by reflection.
		ReflectionTestUtils.setField(controller, "itemrepo", itemrepo);
		// assertSame checks that the innermost SQLException itself becomes the cause, not either
		// wrapper around it.
		assertSame(root, assertThrows(SpartanTransactionException.class, () -> controller.save(new Item())).getCause());
	}
}
