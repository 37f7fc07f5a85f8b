package ru.dorvefen.cordon.ltk.base;

/**
 * Used to identify a feature (i.e. a licensed aspect of system's behavior)
 * within a licensing infrastructure.
 * 
 */
public record FeatureTouch(String id, String name) {

}
