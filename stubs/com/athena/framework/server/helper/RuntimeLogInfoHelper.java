// Stand-in for the framework class com.athena.framework.server.helper.RuntimeLogInfoHelper, which no registry serves.
package com.athena.framework.server.helper;

import org.springframework.stereotype.Component;

/**
 * The Class RuntimeLogInfoHelper ---&gt; bean the controller autowires; no member is called
 */
@Component
public class RuntimeLogInfoHelper {
}
