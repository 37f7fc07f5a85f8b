package ru.dorvefen.cordon.lco.api;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

/**
 * Names the mentor of a licensing object: who guides its forms, when anyone does.
 */
public interface LocObjectMentorshipService {

	Optional<String> mentor(EObject object);

}
