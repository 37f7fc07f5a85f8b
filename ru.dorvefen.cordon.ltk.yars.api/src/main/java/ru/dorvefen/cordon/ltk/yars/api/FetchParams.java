package ru.dorvefen.cordon.ltk.yars.api;

/**
 * This interface does not define any required methods
 * just to categorize fetch parameters data types
 */
public interface FetchParams {
	
	/**
	 * This is to denote an empty parameter 
	 */
	public static final class Empty implements FetchParams {
	}
}
