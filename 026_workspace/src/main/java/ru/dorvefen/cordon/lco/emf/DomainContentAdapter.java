package ru.dorvefen.cordon.lco.emf;

import java.util.Collection;
import java.util.stream.Stream;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Keeps the registry in step with the root content of the domain's resources: roots added to a
 * resource are registered, removed ones unregistered.
 */
public abstract class DomainContentAdapter<C, R extends EditingDomainRegistry<C>> extends EContentAdapter {

	protected final R registry;

	protected DomainContentAdapter(R registry) {
		this.registry = registry;
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification.getNotifier() instanceof Resource
				&& notification.getFeatureID(Resource.class) == Resource.RESOURCE__CONTENTS) {
			contentChanged(notification);
		}
	}

	private void contentChanged(Notification notification) {
		switch (notification.getEventType()) {
			case Notification.ADD:
			case Notification.ADD_MANY:
				roots(notification.getNewValue()).forEach(registry::registerContent);
				break;
			case Notification.REMOVE:
			case Notification.REMOVE_MANY:
				roots(notification.getOldValue()).map(registry::resolveIdentifier).forEach(registry::unregisterContent);
				break;
			default:
				break;
		}
	}

	private Stream<C> roots(Object value) {
		Class<C> type = registry.getContentClass();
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
