/*
 * Callback contract for following an export: a total estimate, per-node start and finish events,
 * free-text messages, and a cancellation poll; the nested Inane implementation ignores every call.
 */
package ru.dorvefen.cordon.ltk.yars.api;

public interface Progress<T> {
	
	void estimate(int total);
	
	void reportNodeSrart(T node);
	
	void reportNodeFinish(T node);
	
	void report(String message);
	
	boolean cancelDemanded();

	public static final class Inane<T> implements Progress<T> {

		@Override
		public void estimate(int total) {
			//do nothing
		}

		@Override
		public void reportNodeSrart(T node) {
			//do nothing
		}

		@Override
		public void reportNodeFinish(T node) {
			//do nothing
		}

		@Override
		public void report(String message) {
			//do nothing
		}

		@Override
		public boolean cancelDemanded() {
			// Returning false means a poll here never asks to stop.
			return false;
		}
		
	}
}
