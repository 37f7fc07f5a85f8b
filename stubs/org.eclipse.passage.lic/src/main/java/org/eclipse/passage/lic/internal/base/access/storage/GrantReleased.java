// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.internal.base.access.storage;

import java.util.function.Predicate;

import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.NoSevereErrors;

@SuppressWarnings("rawtypes")
public final class GrantReleased implements Predicate<ServiceInvocationResult> {

	@Override
	public boolean test(ServiceInvocationResult result) {
		return new NoSevereErrors().test(result.diagnostic()) && Boolean.TRUE.equals(result.data().orElse(null));
	}

}
