package ru.dorvefen.cordon.ltk.yars.api;

/**
 * Query definition where the info is fetched to 
 * form the report.
 *
 * @param <S> the storage where the report data rests in
 * @param <R> the data type for resulting report nodes 
 * @param <P> the type for fetch parameters
 */
public interface Query<S extends Storage<?>, R, P extends FetchParams> {

	/**
	 * An unique id.
	 * 
	 * @return the id to reference this particular query
	 */
	String id();
	
	/**
	 * A human-readable description, reusable in the UI
	 * @return description for user to be able to distinguish query
	 */
	String description();
	
	/**
	 * Fetches report data from the storage
	 * @param storage the storage to fetch from
	 * @param parameters the fetch parameters
	 * @return the report content
	 */
	FetchedData<S, R> fetch(S storage, P parameters);
	
	
}
