/*
 * Answers whether a licensed feature may be used, as two opposite checks.
 */
package ru.dorvefen.cordon.ltk.base.features;

public interface FeatureAccess {

	boolean cannotUse();

	boolean canUse();

}
