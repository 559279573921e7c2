// Stand-in for the framework class com.athena.framework.server.exception.repository.SpartanPersistenceException, which no registry serves.
package com.athena.framework.server.exception.repository;

/**
 * The Class SpartanPersistenceException ---&gt; persistence failure
 */
public class SpartanPersistenceException extends Exception {
}
