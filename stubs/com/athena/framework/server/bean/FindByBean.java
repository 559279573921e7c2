// Stand-in for the framework class com.athena.framework.server.bean.FindByBean, which no registry serves.
package com.athena.framework.server.bean;

/**
 * The Class FindByBean ---&gt; request body {"findKey": ...} of the findBy endpoints
 */
public class FindByBean {

	/** The find key, as JSON gave it. */
	private Object findKey;

	public Object getFindKey() {
		return findKey;
	}

	public void setFindKey(Object findKey) {
		this.findKey = findKey;
	}
}
