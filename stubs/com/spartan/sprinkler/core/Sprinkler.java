// Stand-in for the framework class com.spartan.sprinkler.core.Sprinkler, which no registry serves.
package com.spartan.sprinkler.core;

import org.springframework.stereotype.Component;

/**
 * The Class Sprinkler ---&gt; bean the controller autowires; no member is called
 */
@Component
public class Sprinkler {
}
