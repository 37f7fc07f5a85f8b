/*
 * Adapts an ICoreRunnable to the JFace IRunnableWithProgress form, so it can run in a runnable
 * context that reports failures as InvocationTargetException. A CoreException is wrapped as it is.
 * Any other exception is first put into an error-status CoreException carrying the given message.
 */
package ru.dorvefen.cordon.ui.workbench.operations;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ICoreRunnable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;

public final class CoreOperation implements IRunnableWithProgress {

	private final ICoreRunnable runnable;
	private final String message;

	/**
	 * Both arguments are required, and a null throws NullPointerException naming the field.
	 */
	public CoreOperation(ICoreRunnable runnable, String message) {
		this.runnable = Objects.requireNonNull(runnable, "CoreOperation::runnable"); //$NON-NLS-1$
		this.message = Objects.requireNonNull(message, "CoreOperation::message"); //$NON-NLS-1$
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			runnable.run(monitor);
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		} catch (Exception e) {
			throw new InvocationTargetException(
					new CoreException(new Status(IStatus.ERROR, getClass(), message, e)));
		}
	}

}
