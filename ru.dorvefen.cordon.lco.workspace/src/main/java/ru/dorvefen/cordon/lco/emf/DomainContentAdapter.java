package ru.dorvefen.cordon.lco.emf;

import java.util.Collection;
import java.util.stream.Stream;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Keeps the registry in step with the root content of the domain's resources: roots added to a
 * resource are registered, removed ones unregistered, and a root whose identifier changes is
 * registered again under the new one.
 */
public abstract class DomainContentAdapter<C, R extends EditingDomainRegistry<C>> extends EContentAdapter {

	protected final R registry;

	protected DomainContentAdapter(R registry) {
		this.registry = registry;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// EContentAdapter first attaches itself to added contents. That is also why SET
		// notifications from root objects reach this method.
		super.notifyChanged(notification);
		if (notification.getNotifier() instanceof Resource
				&& notification.getFeatureID(Resource.class) == Resource.RESOURCE__CONTENTS) {
			contentChanged(notification);
		} else if (identifierSet(notification)) {
			// The previous identifier comes from the notification's old value, since the root
			// already holds the new one.
			registry.unregisterContent(notification.getOldStringValue());
			roots(notification.getNotifier()).forEach(registry::registerContent);
		}
	}

	/**
	 * Whether a root has just been given a new identifier: the one the registry resolves for it.
	 */
	private boolean identifierSet(Notification notification) {
		// The changed feature is not checked: any SET on a top-level content object whose new
		// value equals its resolved identifier counts.
		return notification.getEventType() == Notification.SET && notification.getNotifier() instanceof EObject root
				&& root.eContainer() == null && roots(root).map(registry::resolveIdentifier)
						.anyMatch(id -> id != null && id.equals(notification.getNewValue()));
	}

	private void contentChanged(Notification notification) {
		switch (notification.getEventType()) {
			case Notification.ADD:
			case Notification.ADD_MANY:
				roots(notification.getNewValue()).forEach(registry::registerContent);
				break;
			case Notification.REMOVE:
			case Notification.REMOVE_MANY:
				// Removed roots are resolved to identifiers first, since unregistering goes by
				// identifier.
				roots(notification.getOldValue()).map(registry::resolveIdentifier).forEach(registry::unregisterContent);
				break;
			default:
				break;
		}
	}

	private Stream<C> roots(Object value) {
		Class<C> type = registry.getContentClass();
		// ADD_MANY and REMOVE_MANY carry collections; objects that are not of the content class
		// are dropped.
		Stream<?> values = value instanceof Collection<?> many ? many.stream() : Stream.of(value);
		return values.filter(type::isInstance).map(type::cast);
	}

	/**
	 * Registers and unregisters the roots and does nothing else.
	 */
	public static final class NothinPersonal<C, R extends EditingDomainRegistry<C>> extends DomainContentAdapter<C, R> {

		public NothinPersonal(R registry) {
			super(registry);
		}

	}

}
