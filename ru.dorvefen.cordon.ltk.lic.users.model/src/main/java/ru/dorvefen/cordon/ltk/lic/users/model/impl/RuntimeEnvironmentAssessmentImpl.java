/*
 * Implements an assessment model object that lives inside a host, keeps a list of reported dates
 * without duplicates, owns a list of tokens and owns a single authentication expression. The host
 * link is this object's EMF container. Tokens are held in a containment list whose entries point
 * back here. The expression is a contained field whose opposite is the expression's own assessment
 * link. setHost, setExpression, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature
 * keep both ends of each link in step, gathering notifications into one NotificationChain that is
 * sent at the end. The reflective methods switch on UsersPackage feature IDs and route to the
 * typed accessors.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Runtime Environment Assessment</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.RuntimeEnvironmentAssessmentImpl#getHost
 * <em>Host</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.RuntimeEnvironmentAssessmentImpl#getReported
 * <em>Reported</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.RuntimeEnvironmentAssessmentImpl#getTokens
 * <em>Tokens</em>}</li>
 * <li>{@link ru.dorvefen.cordon.ltk.lic.users.model.impl.RuntimeEnvironmentAssessmentImpl#getExpression
 * <em>Expression</em>}</li>
 * </ul>
 * </p>
 *
 */
public final class RuntimeEnvironmentAssessmentImpl extends MinimalEObjectImpl.Container
		implements RuntimeEnvironmentAssessment {

	/**
	 * The cached value of the '{@link #getReported() <em>Reported</em>}' attribute list.
	 */
	private EList<Date> reported;

	/**
	 * The cached value of the '{@link #getTokens() <em>Tokens</em>}' containment reference list.
	 */
	private EList<RuntimeEnvironmentAssessmentToken> tokens;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
	 */
	private AuthenticationExpression expression;

	/**
	 * A new assessment has no host and no expression, and both lists stay null until their getters
	 * are first called.
	 */
	protected RuntimeEnvironmentAssessmentImpl() {
		super();
	}

	@Override
	protected final EClass eStaticClass() {
		// The returned EClass defines the feature IDs used by the switch statements in this class.
		return UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment();
	}

	@Override
	public final RuntimeEnvironmentHost getHost() {
		// Returns the container only when it holds this object under the host feature. Under any
		// other feature the result is null.
		if (eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST) {
			return null;
		}
		return (RuntimeEnvironmentHost) eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #setHost(RuntimeEnvironmentHost)
	 */
	private NotificationChain basicSetHost(RuntimeEnvironmentHost newHost, NotificationChain msgs) {
		// Only rewrites the container pointer and queues the notification. The host's list is
		// updated by the caller.
		return eBasicSetContainer((InternalEObject) newHost,
				UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST, msgs);
	}

	@Override
	public final void setHost(RuntimeEnvironmentHost newHost) {
		// Relinks when the new host differs from the current container, or when it is the same
		// object but holds this under another feature. Otherwise only the no-change notification
		// in the else branch is sent.
		if (newHost != eInternalContainer()
				|| (eContainerFeatureID() != UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST
						&& newHost != null)) {
			// Refuses a host that is contained in this assessment, because that would form a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newHost)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				// Leaves the old host's assessment list first, through
				// eBasicRemoveFromContainerFeature.
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newHost != null) {
				// 4 is the host's assessment feature
				msgs = ((InternalEObject) newHost).eInverseAdd(this,
						UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS, RuntimeEnvironmentHost.class, msgs);
			}
			// The container pointer changes last, after the new host has added this object. All
			// queued notifications are then sent together.
			msgs = basicSetHost(newHost, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Passing the same host as both old and new value reports a set that changed nothing.
			eNotify(new ENotificationImpl(this, Notification.SET,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST, newHost, newHost));
		}
	}

	@Override
	public final EList<Date> getReported() {
		if (reported == null) {
			// Created lazily. A unique data-type list refuses a date that is already present by
			// equals, so each date appears at most once.
			reported = new EDataTypeUniqueEList<>(Date.class, this,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED);
		}
		return reported;
	}

	@Override
	public final EList<RuntimeEnvironmentAssessmentToken> getTokens() {
		if (tokens == null) {
			// Adding a token makes this assessment its container and sets the token's assessment
			// feature. Removing a token clears both.
			tokens = new EObjectContainmentWithInverseEList<>(RuntimeEnvironmentAssessmentToken.class, this,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT);
		}
		return tokens;
	}

	@Override
	public final AuthenticationExpression getExpression() {
		// Returns the field directly, without proxy resolution.
		return expression;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #setExpression(AuthenticationExpression)
	 */
	private NotificationChain basicSetExpression(AuthenticationExpression newExpression, NotificationChain msgs) {
		// Stores the new expression without touching the expression's side. Callers make that
		// change before calling this.
		AuthenticationExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION, oldExpression, newExpression);
			// When no chain has been started yet, this single notification becomes the chain, and
			// later notifications are added to it.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public final void setExpression(AuthenticationExpression newExpression) {
		// Identity comparison: assigning the expression already held only sends the no-change
		// notification.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null) {
				// The old expression is told to clear its container link back to this assessment.
				msgs = ((InternalEObject) expression).eInverseRemove(this, UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT,
						AuthenticationExpression.class, null);
			}
			if (newExpression != null) {
				// The new expression takes this assessment as its container. Its eInverseAdd first
				// removes it from any earlier container.
				msgs = ((InternalEObject) newExpression).eInverseAdd(this, UsersPackage.AUTHENTICATION_EXPRESSION__ASSESSMENT,
						AuthenticationExpression.class, msgs);
			}
			// The field is updated after both expressions have been relinked, and everything is
			// sent in one dispatch.
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION, newExpression, newExpression));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public final NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			// Called when a host adopts this assessment. Any earlier container is left before the
			// new host is recorded.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetHost((RuntimeEnvironmentHost) otherEnd, msgs);
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
			// basicAdd inserts without calling back into the token, because the token side started
			// this call.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getTokens()).basicAdd(otherEnd, msgs);
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			// The expression held before is detached before the incoming one is stored, so only
			// one expression remains.
			if (expression != null) {
				msgs = ((InternalEObject) expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION, null, msgs);
			}
			return basicSetExpression((AuthenticationExpression) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public final NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			// Only the pointer is cleared, because the host has already removed this assessment
			// from its list.
			return basicSetHost(null, msgs);
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
			// basicRemove removes the token without a call back into the token, which has already
			// changed its own side.
			return ((InternalEList<?>) getTokens()).basicRemove(otherEnd, msgs);
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			// Clears the field without notifying the old expression, because that expression
			// started the removal.
			return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public final NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			// Asks the current host to remove this assessment from its list. This is how leaving a
			// host clears both sides.
			return eInternalContainer().eInverseRemove(this,
					UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS, RuntimeEnvironmentHost.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public final Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			return getHost();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED:
			return getReported();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
			return getTokens();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			setHost((RuntimeEnvironmentHost) newValue);
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED:
			// Replaces the whole list. Because the list is unique, a date repeated in the new
			// collection is kept only once.
			getReported().clear();
			getReported().addAll((Collection<? extends Date>) newValue);
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
			// Each token added here becomes contained by this assessment, which takes it out of
			// any previous container.
			getTokens().clear();
			getTokens().addAll((Collection<? extends RuntimeEnvironmentAssessmentToken>) newValue);
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			setExpression((AuthenticationExpression) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public final void eUnset(int featureID) {
		switch (featureID) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			// Goes through setHost, so the host's list drops this assessment too.
			setHost((RuntimeEnvironmentHost) null);
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED:
			getReported().clear();
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
			getTokens().clear();
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			// Goes through setExpression, so the old expression's container link is cleared as
			// well.
			setExpression((AuthenticationExpression) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean eIsSet(int featureID) {
		switch (featureID) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__HOST:
			return getHost() != null;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED:
			// A list that has been created but is empty counts as unset, the same as one never
			// created.
			return reported != null && !reported.isEmpty();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
			return tokens != null && !tokens.isEmpty();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			// Expression is set whenever a non-null expression is held.
			return expression != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public final String toString() {
		// A proxy prints only the base description.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (reported: ");
		// The list is printed through its own toString: " (reported: null)" before getReported is
		// first called, and " (reported: [])" once it exists but is empty.
		result.append(reported);
		result.append(')');
		return result.toString();
	}

} //RuntimeEnvironmentAssessmentImpl
