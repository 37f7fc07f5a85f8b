package ru.dorvefen.cordon.ltk.base.environments;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Contains result of environment description building.
 */
public record EnvironmentAssessmentOutcome(String name, String resource, List<EObject> outcome) {
}
