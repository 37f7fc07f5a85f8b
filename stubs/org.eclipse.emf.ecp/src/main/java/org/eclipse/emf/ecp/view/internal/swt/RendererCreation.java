// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;

/**
 * Builds a registered renderer with its longest public constructor whose parameters are all given:
 * the control, the context, the form's services and, for any other type, a service of the context.
 */
public final class RendererCreation {

	private final VControl control;
	private final ViewModelContext context;

	public RendererCreation(VControl control, ViewModelContext context) {
		this.control = control;
		this.context = context;
	}

	public AbstractControlSWTRenderer create(Class<?> type) throws ECPRendererException {
		if (!AbstractControlSWTRenderer.class.isAssignableFrom(type)) {
			throw new ECPRendererException(String.format("%s is no control renderer", type.getName())); //$NON-NLS-1$
		}
		Map<Class<?>, Object> given = Map.of(//
				VControl.class, control, //
				ViewModelContext.class, context, //
				ReportService.class, ReportService.LOG, //
				EMFFormsDatabinding.class, new EMFFormsDatabinding() {
				}, //
				EMFFormsLabelProvider.class, new EMFFormsLabelProvider() {
				}, //
				VTViewTemplateProvider.class, new VTViewTemplateProvider() {
				}, //
				ImageRegistryService.class, new ImageRegistryService() {
				}, //
				EMFFormsLocalizationService.class, new EMFFormsLocalizationService() {
				});
		Constructor<?>[] constructors = type.getConstructors();
		Arrays.sort(constructors, Comparator.comparingInt(Constructor<?>::getParameterCount).reversed());
		for (Constructor<?> constructor : constructors) {
			Optional<Object[]> arguments = arguments(constructor, given);
			if (arguments.isPresent()) {
				return instance(constructor, arguments.get());
			}
		}
		throw new ECPRendererException(String.format("No constructor of %s can be satisfied", type.getName())); //$NON-NLS-1$
	}

	private Optional<Object[]> arguments(Constructor<?> constructor, Map<Class<?>, Object> given) {
		Class<?>[] types = constructor.getParameterTypes();
		Object[] arguments = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object argument = given.containsKey(types[i]) ? given.get(types[i]) : context.getService(types[i]);
			if (argument == null) {
				return Optional.empty();
			}
			arguments[i] = argument;
		}
		return Optional.of(arguments);
	}

	private AbstractControlSWTRenderer instance(Constructor<?> constructor, Object[] arguments)
			throws ECPRendererException {
		try {
			return (AbstractControlSWTRenderer) constructor.newInstance(arguments);
		} catch (InvocationTargetException e) {
			throw new ECPRendererException(String.format("%s failed", constructor), e.getCause()); //$NON-NLS-1$
		} catch (ReflectiveOperationException e) {
			throw new ECPRendererException(String.format("%s failed", constructor), e); //$NON-NLS-1$
		}
	}

}
