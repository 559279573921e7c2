// Stand-in for the framework class com.athena.framework.server.exception.repository.SpartanTransactionException, which no registry serves.
package com.athena.framework.server.exception.repository;

/**
 * The Class SpartanTransactionException ---&gt; transaction failure with its cause
 */
public class SpartanTransactionException extends Exception {

	public SpartanTransactionException(String message, Throwable cause) {
		super(message, cause);
	}
}
