/*
 * Implements a model object that stores a protocol string, a list of tokens it refers to but does
 * not own, and a link back to the assessment that contains it. The assessment link is not kept in
 * a field: it is this object's container, and getAssessment reads it only when the container holds
 * it under the expression feature. setAssessment, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature work together so that both ends of the assessment–expression
 * link change together, with their notifications collected in one NotificationChain and sent once.
 * The reflective eGet, eSet, eUnset and eIsSet methods switch on UsersPackage feature IDs and
 * route each case to the typed accessors.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Authentication Expression</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.AuthenticationExpressionImpl#getAssessment
 * <em>Assessment</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.AuthenticationExpressionImpl#getProtocol
 * <em>Protocol</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.AuthenticationExpressionImpl#getTokens
 * <em>Tokens</em>}</li>
 * </ul>
 * </p>
 *
 */
public final class AuthenticationExpressionImpl extends MinimalEObjectImpl.Container implements AuthenticationExpression {

	/**
	 * The default value of the '{@link #getProtocol() <em>Protocol</em>}' attribute.
	 */
	private static String defaultProtocol = null;

	/**
	 * The cached value of the '{@link #getProtocol() <em>Protocol</em>}' attribute.
	 */
	private String protocol = null;

	/**
	 * The cached value of the '{@link #getTokens() <em>Tokens</em>}' reference list.
	 */
	private EList<RuntimeEnvironmentAssessmentToken> tokens;

	/**
	 * A new instance has no container and a null protocol, and its token list is not created until
	 * getTokens is first called.
	 */
	protected AuthenticationExpressionImpl() {
		super();
	}

	@Override
	protected final EClass eStaticClass() {
		// The returned EClass defines the feature IDs that the reflective switches below compare
		// against.
		return UsersPackage.eINSTANCE.getAuthenticationExpression();
	}

	@Override
	public final RuntimeEnvironmentAssessment getAssessment() {
		// If this object is held by some other container feature, the assessment is reported as
		// absent even though a container exists.
		if (eContainerFeatureID() != UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT) {
			return null;
		}
		return (RuntimeEnvironmentAssessment) eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #setAssessment(RuntimeEnvironmentAssessment)
	 */
	private NotificationChain basicSetAssessment(RuntimeEnvironmentAssessment newAssessment, NotificationChain msgs) {
		// Only moves this object's container pointer and queues the notification. The opposite end
		// is left for the caller to update.
		return eBasicSetContainer((InternalEObject) newAssessment, UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT,
				msgs);
	}

	@Override
	public final void setAssessment(RuntimeEnvironmentAssessment newAssessment) {
		// The full relink runs when the target differs from the current container, or when it is
		// the same object but holds this under a different feature. Otherwise only the no-change
		// notification at the else branch is sent.
		if (newAssessment != eInternalContainer()
				|| (eContainerFeatureID() != UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT
						&& newAssessment != null)) {
			// Refuses a container that is this object or one of its descendants, because
			// containment would then form a cycle.
			if (EcoreUtil.isAncestor(this, newAssessment)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				// The old container is left first. This goes through
				// eBasicRemoveFromContainerFeature, which clears the old assessment's side.
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newAssessment != null) {
				// 3 is the assessment's expression feature
				msgs = ((InternalEObject) newAssessment).eInverseAdd(this,
						UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION, RuntimeEnvironmentAssessment.class,
						msgs);
			}
			// The container pointer is set only after both opposite ends have been updated. Every
			// notification gathered in msgs is then sent in one pass.
			msgs = basicSetAssessment(newAssessment, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Passing the same object as both old and new value reports a set that changed
			// nothing, which listeners can still see.
			eNotify(new ENotificationImpl(this, Notification.SET,
					UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT, newAssessment, newAssessment));
		}
	}

	@Override
	public final String getProtocol() {
		return protocol;
	}

	@Override
	public final void setProtocol(String newProtocol) {
		// The old value is kept before the overwrite so the notification shows the change, for
		// example from null to the first protocol that is set.
		String oldProtocol = protocol;
		protocol = newProtocol;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UsersPackage.AUTHENTICATION_EXPRESSION__PROTOCOL,
					oldProtocol, protocol));
		}
	}

	@Override
	public final EList<RuntimeEnvironmentAssessmentToken> getTokens() {
		if (tokens == null) {
			// Created lazily. This is a resolving list, not a containment list, so adding a token
			// here does not move it out of its owner.
			tokens = new EObjectResolvingEList<>(RuntimeEnvironmentAssessmentToken.class, this,
					UsersPackage.AUTHENTICATION_EXPRESSION__TOKENS);
		}
		return tokens;
	}

	@Override
	public final NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetAssessment((RuntimeEnvironmentAssessment) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public final NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			return basicSetAssessment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public final NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			return eInternalContainer().eInverseRemove(this,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION, RuntimeEnvironmentAssessment.class,
					msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public final Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			return getAssessment();
		case UsersPackage.AUTHENTICATION_EXPRESSION__PROTOCOL:
			return getProtocol();
		case UsersPackage.AUTHENTICATION_EXPRESSION__TOKENS:
			return getTokens();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			setAssessment((RuntimeEnvironmentAssessment) newValue);
			return;
		case UsersPackage.AUTHENTICATION_EXPRESSION__PROTOCOL:
			setProtocol((String) newValue);
			return;
		case UsersPackage.AUTHENTICATION_EXPRESSION__TOKENS:
			// Replaces the whole contents: the list is cleared first, then each element of the
			// given collection is added in order.
			getTokens().clear();
			getTokens().addAll((Collection<? extends RuntimeEnvironmentAssessmentToken>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public final void eUnset(int featureID) {
		switch (featureID) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			// Goes through setAssessment, so the assessment's expression reference is cleared as
			// well.
			setAssessment((RuntimeEnvironmentAssessment) null);
			return;
		case UsersPackage.AUTHENTICATION_EXPRESSION__PROTOCOL:
			setProtocol(defaultProtocol);
			return;
		case UsersPackage.AUTHENTICATION_EXPRESSION__TOKENS:
			getTokens().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT:
			return getAssessment() != null;
		case UsersPackage.AUTHENTICATION_EXPRESSION__PROTOCOL:
			// Set means different from the default. Because the default is null, any non-null
			// protocol counts as set.
			return defaultProtocol == null ? protocol != null : !defaultProtocol.equals(protocol);
		case UsersPackage.AUTHENTICATION_EXPRESSION__TOKENS:
			// A list that has been created but is empty counts as unset, the same as one never
			// created.
			return tokens != null && !tokens.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public final String toString() {
		// A proxy prints only the base description, without the attribute suffix.
		if (eIsProxy()) {
			return super.toString();
		}

		// A fresh object prints the base text followed by " (protocol: null)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (protocol: ");
		result.append(protocol);
		result.append(')');
		return result.toString();
	}

} //AuthenticationExpressionImpl
