// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.edit.resource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Saves a resource with what its participants add: save options, work before the save, work after
 * it, and handling of a failed save.
 */
public final class CompositeSaveParticipant {

	private final List<? extends Consumer<Map<Object, Object>>> options;
	private final List<? extends Consumer<Resource>> before;
	private final List<? extends Consumer<Resource>> after;
	private final List<? extends BiConsumer<Resource, IOException>> failed;

	public CompositeSaveParticipant(List<? extends Consumer<Map<Object, Object>>> options,
			List<? extends Consumer<Resource>> before, List<? extends Consumer<Resource>> after,
			List<? extends BiConsumer<Resource, IOException>> failed) {
		this.options = options;
		this.before = before;
		this.after = after;
		this.failed = failed;
	}

	public void save(Resource resource) throws IOException {
		Map<Object, Object> saveOptions = new HashMap<>();
		saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		options.forEach(option -> option.accept(saveOptions));
		before.forEach(participant -> participant.accept(resource));
		try {
			resource.save(saveOptions);
		} catch (IOException e) {
			failed.forEach(participant -> participant.accept(resource, e));
			throw e;
		}
		after.forEach(participant -> participant.accept(resource));
	}

}
