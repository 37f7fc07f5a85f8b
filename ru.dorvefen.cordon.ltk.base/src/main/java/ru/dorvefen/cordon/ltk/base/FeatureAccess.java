package ru.dorvefen.cordon.ltk.base;

/**
 * Used for cases when access to a (licensed) feature should be ensured.
 * 
 */
public interface FeatureAccess {

	/**
	 * Checks if access to the feature cannot be ensured.
	 * 
	 * @return true if access is definitely denied, false otherwise
	 */
	public boolean cannotUse();

	/**
	 * Checks if access to the feature can be ensured.
	 * 
	 * @return true if access is definitely allowed, false otherwise
	 */
	public boolean canUse();
}
