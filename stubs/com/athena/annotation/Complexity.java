// Stand-in for the framework class com.athena.annotation.Complexity, which no registry serves.
package com.athena.annotation;

/**
 * The Enum Complexity ---&gt; complexity of a source class
 */
public enum Complexity {
	LOW
}
