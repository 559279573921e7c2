// Stand-in for the framework class com.athena.framework.server.bean.ResponseBean, which no registry serves.
package com.athena.framework.server.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Class ResponseBean ---&gt; response body, one JSON object of the added keys in order
 */
public class ResponseBean {

	/** The response. */
	private final Map<String, Object> response = new LinkedHashMap<String, Object>();

	public void add(String key, Object value) {
		response.put(key, value);
	}

	@JsonAnyGetter
	public Map<String, Object> getResponse() {
		return response;
	}
}
