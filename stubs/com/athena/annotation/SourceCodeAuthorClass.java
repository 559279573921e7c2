// Stand-in for the framework class com.athena.annotation.SourceCodeAuthorClass, which no registry serves.
package com.athena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Class SourceCodeAuthorClass ---&gt; authorship of a source class
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SourceCodeAuthorClass {

	String createdBy();

	String updatedBy();

	String versionNumber();

	String comments();

	Complexity complexity();
}
