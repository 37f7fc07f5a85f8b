// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.provider;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;

public final class ViewProviderHelper {

	private ViewProviderHelper() {
	}

	public static VView getView(EObject object, VViewModelProperties properties) {
		// Builds the view without consulting any view providers, unlike EMF Forms: this stub makes
		// one control per structural feature.
		return new VView(object.eClass().getEAllStructuralFeatures().stream() //
				.map(feature -> new VControl(List.of(feature))) //
				.toList(), properties);
	}

}
