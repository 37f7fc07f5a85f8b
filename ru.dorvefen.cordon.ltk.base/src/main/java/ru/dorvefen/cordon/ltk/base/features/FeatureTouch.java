/*
 * Holds a feature's id and name; access checks use the id only.
 */
package ru.dorvefen.cordon.ltk.base.features;

public record FeatureTouch(String id, String name) {
}
